/*
 * Holds typed references to the eleven child views of the item_support layout: four icons, two
 * RelativeLayouts and five text views under a LinearLayout root. Both inflate overloads end in
 * bind, which can also be called on an existing view. bind looks up each child by ID in a fixed
 * order and builds the binding only when every one is present. On the first absent child it stops
 * and throws a NullPointerException carrying that child's resource name, so no partly built
 * binding is ever returned.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Instances come only from bind, because the constructor is private; every public field refers to
 * a view found under getRoot().
 */
public final class ItemSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSupportImgEmail;

  @NonNull
  public final ImageView itemSupportImgInfo;

  @NonNull
  public final ImageView itemSupportImgPhone;

  @NonNull
  public final ImageView itemSupportImgUser;

  @NonNull
  public final RelativeLayout itemSupportRltEmail;

  @NonNull
  public final RelativeLayout itemSupportRltPhone;

  @NonNull
  public final TextViewFont itemSupportTextAgent;

  @NonNull
  public final TextViewFont itemSupportTextEmail;

  @NonNull
  public final TextViewFont itemSupportTextPhone;

  @NonNull
  public final TextViewFont itemSupportTextPosition;

  @NonNull
  public final TextViewFont itemSupporterTextAvatar;

  private ItemSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSupportImgEmail, @NonNull ImageView itemSupportImgInfo,
      @NonNull ImageView itemSupportImgPhone, @NonNull ImageView itemSupportImgUser,
      @NonNull RelativeLayout itemSupportRltEmail, @NonNull RelativeLayout itemSupportRltPhone,
      @NonNull TextViewFont itemSupportTextAgent, @NonNull TextViewFont itemSupportTextEmail,
      @NonNull TextViewFont itemSupportTextPhone, @NonNull TextViewFont itemSupportTextPosition,
      @NonNull TextViewFont itemSupporterTextAvatar) {
    this.rootView = rootView;
    this.itemSupportImgEmail = itemSupportImgEmail;
    this.itemSupportImgInfo = itemSupportImgInfo;
    this.itemSupportImgPhone = itemSupportImgPhone;
    this.itemSupportImgUser = itemSupportImgUser;
    this.itemSupportRltEmail = itemSupportRltEmail;
    this.itemSupportRltPhone = itemSupportRltPhone;
    this.itemSupportTextAgent = itemSupportTextAgent;
    this.itemSupportTextEmail = itemSupportTextEmail;
    this.itemSupportTextPhone = itemSupportTextPhone;
    this.itemSupportTextPosition = itemSupportTextPosition;
    this.itemSupporterTextAvatar = itemSupporterTextAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is wanted, then added by hand. Inflating with
    // attach true would return the parent rather than the layout's root, and bind needs the
    // layout's root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup so the throw below can name the one that failed.
    missingId: {
      // Lookups run in this order, so if two views are missing only the earlier one is reported.
      // For example, without item_support_img_phone and item_support_text_agent, the message names
      // item_support_img_phone.
      id = R.id.item_support_img_email;
      ImageView itemSupportImgEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportImgEmail == null) {
        break missingId;
      }

      id = R.id.item_support_img_info;
      ImageView itemSupportImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportImgInfo == null) {
        break missingId;
      }

      id = R.id.item_support_img_phone;
      ImageView itemSupportImgPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportImgPhone == null) {
        break missingId;
      }

      id = R.id.item_support_img_user;
      ImageView itemSupportImgUser = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportImgUser == null) {
        break missingId;
      }

      id = R.id.item_support_rlt_email;
      RelativeLayout itemSupportRltEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportRltEmail == null) {
        break missingId;
      }

      id = R.id.item_support_rlt_phone;
      RelativeLayout itemSupportRltPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportRltPhone == null) {
        break missingId;
      }

      id = R.id.item_support_text_agent;
      TextViewFont itemSupportTextAgent = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTextAgent == null) {
        break missingId;
      }

      id = R.id.item_support_text_email;
      TextViewFont itemSupportTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTextEmail == null) {
        break missingId;
      }

      id = R.id.item_support_text_phone;
      TextViewFont itemSupportTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTextPhone == null) {
        break missingId;
      }

      id = R.id.item_support_text_position;
      TextViewFont itemSupportTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportTextPosition == null) {
        break missingId;
      }

      id = R.id.item_supporter_text_avatar;
      TextViewFont itemSupporterTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemSupporterTextAvatar == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root cast still throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemSupportBinding((LinearLayout) rootView, itemSupportImgEmail,
          itemSupportImgInfo, itemSupportImgPhone, itemSupportImgUser, itemSupportRltEmail,
          itemSupportRltPhone, itemSupportTextAgent, itemSupportTextEmail, itemSupportTextPhone,
          itemSupportTextPosition, itemSupporterTextAvatar);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
