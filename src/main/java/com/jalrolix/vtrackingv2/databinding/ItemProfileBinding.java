/*
 * Binds the item_profile layout, whose root is a LinearLayout, to final fields for its required
 * children. inflate creates the tree and passes the root to bind. bind looks up each child by id
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The root is stored twice, as rootView and as
 * itemDetailInforContainer.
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

public final class ItemProfileBinding implements ViewBinding {
  /**
   * This is the same object as itemDetailInforContainer, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as a plain View, so a view of any class that has the divider id satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  /**
   * This field is filled from the root itself rather than by an id lookup, so it can never be
   * reported missing once the root cast succeeds.
   */
  @NonNull
  public final LinearLayout itemDetailInforContainer;

  @NonNull
  public final ImageView itemProfileImage;

  @NonNull
  public final TextViewFont itemProfileInfor;

  @NonNull
  public final ImageView itemProfileInforImage;

  @NonNull
  public final TextViewFont itemProfileName;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout rlMain;

  private ItemProfileBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout itemDetailInforContainer, @NonNull ImageView itemProfileImage,
      @NonNull TextViewFont itemProfileInfor, @NonNull ImageView itemProfileInforImage,
      @NonNull TextViewFont itemProfileName, @NonNull LinearLayout layout,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDetailInforContainer = itemDetailInforContainer;
    this.itemProfileImage = itemProfileImage;
    this.itemProfileInfor = itemProfileInfor;
    this.itemProfileInforImage = itemProfileInforImage;
    this.itemProfileName = itemProfileName;
    this.layout = layout;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the layout root reaches bind, and a non-null parent only supplies
   * layout parameters; when attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in this order: divider, item_profile_image, item_profile_infor,
   * item_profile_infor_image, item_profile_name, layout, rl_main. The first absent one is the one
   * reported, so a missing item_profile_image hides a missing rl_main.
   */
  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast sits between the divider and image lookups, so a root that is not a LinearLayout
      // is detected only after the divider has been found; a missing divider is reported first.
      LinearLayout itemDetailInforContainer = (LinearLayout) rootView;

      id = R.id.item_profile_image;
      ImageView itemProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileImage == null) {
        break missingId;
      }

      id = R.id.item_profile_infor;
      TextViewFont itemProfileInfor = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileInfor == null) {
        break missingId;
      }

      id = R.id.item_profile_infor_image;
      ImageView itemProfileInforImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileInforImage == null) {
        break missingId;
      }

      id = R.id.item_profile_name;
      TextViewFont itemProfileName = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileName == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      return new ItemProfileBinding((LinearLayout) rootView, divider, itemDetailInforContainer,
          itemProfileImage, itemProfileInfor, itemProfileInforImage, itemProfileName, layout,
          rlMain);
    }
    // id is the value set just before the lookup that returned null, turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
