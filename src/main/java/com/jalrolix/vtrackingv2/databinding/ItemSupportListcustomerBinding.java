/*
 * Gives typed access to the item_support_listcustomer layout: an email text, a name label, an
 * email icon with its text, and a user text, all under a LinearLayout root. inflate builds the
 * tree and hands the root to bind, which looks up each child by ID and throws on the first absent
 * one. itemListCustomerView is the root itself rather than a child, so it and getRoot() return the
 * same view.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemSupportListcustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont email;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout itemListCustomerView;

  @NonNull
  public final TextViewFont itemSupportLabelName;

  @NonNull
  public final ImageView itemSupportListcustomerEmailImg;

  @NonNull
  public final TextViewFont itemSupportListcustomerEmailTxt;

  @NonNull
  public final TextViewFont itemSupportListcustomerUserTxt;

  private ItemSupportListcustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont email, @NonNull LinearLayout itemListCustomerView,
      @NonNull TextViewFont itemSupportLabelName,
      @NonNull ImageView itemSupportListcustomerEmailImg,
      @NonNull TextViewFont itemSupportListcustomerEmailTxt,
      @NonNull TextViewFont itemSupportListcustomerUserTxt) {
    this.rootView = rootView;
    this.email = email;
    this.itemListCustomerView = itemListCustomerView;
    this.itemSupportLabelName = itemSupportLabelName;
    this.itemSupportListcustomerEmailImg = itemSupportListcustomerEmailImg;
    this.itemSupportListcustomerEmailTxt = itemSupportListcustomerEmailTxt;
    this.itemSupportListcustomerUserTxt = itemSupportListcustomerUserTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportListcustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportListcustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; attaching, when asked for, happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_support_listcustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportListcustomerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // email is checked before the root is cast, so a missing email view is reported even when
      // the root has the wrong type.
      id = R.id.email;
      TextViewFont email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The root doubles as this field. The cast throws ClassCastException if the root is not a
      // LinearLayout, after email is found but before the remaining lookups.
      LinearLayout itemListCustomerView = (LinearLayout) rootView;

      id = R.id.item_support_label_name;
      TextViewFont itemSupportLabelName = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportLabelName == null) {
        break missingId;
      }

      id = R.id.item_support_listcustomer_email_img;
      ImageView itemSupportListcustomerEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportListcustomerEmailImg == null) {
        break missingId;
      }

      id = R.id.item_support_listcustomer_email_txt;
      TextViewFont itemSupportListcustomerEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportListcustomerEmailTxt == null) {
        break missingId;
      }

      id = R.id.item_support_listcustomer_user_txt;
      TextViewFont itemSupportListcustomerUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportListcustomerUserTxt == null) {
        break missingId;
      }

      return new ItemSupportListcustomerBinding((LinearLayout) rootView, email, itemListCustomerView,
          itemSupportLabelName, itemSupportListcustomerEmailImg, itemSupportListcustomerEmailTxt,
          itemSupportListcustomerUserTxt);
    }
    // For example, when only item_support_listcustomer_user_txt is absent, every earlier lookup
    // passes and id holds that ID when the break arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
