/*
 * Holds typed references into the item_service layout, whose root is a RelativeLayout with an
 * image, two TextViewFont views and two nested RelativeLayouts. The inflate methods create that
 * tree and pass it to bind. bind resolves each child by id in a fixed order and aborts with a
 * NullPointerException naming the first missing one. The root is exposed both through getRoot and
 * as itemServiceLn.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as itemServiceLn.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemServiceImage;

  /**
   * Set from the root view by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemServiceLn;

  @NonNull
  public final TextViewFont itemServiceNotification;

  @NonNull
  public final TextViewFont itemServiceText;

  @NonNull
  public final RelativeLayout rlInMain;

  @NonNull
  public final RelativeLayout rlMain;

  private ItemServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemServiceImage,
      @NonNull RelativeLayout itemServiceLn, @NonNull TextViewFont itemServiceNotification,
      @NonNull TextViewFont itemServiceText, @NonNull RelativeLayout rlInMain,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.itemServiceImage = itemServiceImage;
    this.itemServiceLn = itemServiceLn;
    this.itemServiceNotification = itemServiceNotification;
    this.itemServiceText = itemServiceText;
    this.rlInMain = rlInMain;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent afterwards. The add happens only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that was not
    // found. The root cast sits between lookups and has no id of its own.
    missingId: {
      id = R.id.item_service_image;
      ImageView itemServiceImage = ViewBindings.findChildViewById(rootView, R.id.item_service_image);
      if (itemServiceImage == null) {
        break missingId;
      }

      // Runs only after the image was found. If the image is missing, the missing-view error wins
      // even when the root is of the wrong type. If the image exists and the root is not a
      // RelativeLayout, this line throws ClassCastException.
      RelativeLayout itemServiceLn = (RelativeLayout) rootView;

      id = R.id.item_service_notification;
      TextViewFont itemServiceNotification = ViewBindings.findChildViewById(rootView, R.id.item_service_notification);
      if (itemServiceNotification == null) {
        break missingId;
      }

      id = R.id.item_service_text;
      TextViewFont itemServiceText = ViewBindings.findChildViewById(rootView, R.id.item_service_text);
      if (itemServiceText == null) {
        break missingId;
      }

      // Searched from the root, not inside any other child.
      id = R.id.rl_in_main;
      RelativeLayout rlInMain = ViewBindings.findChildViewById(rootView, R.id.rl_in_main);
      if (rlInMain == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rl_main);
      if (rlMain == null) {
        break missingId;
      }

      // Reached only when the image, the notification text, the service text and both nested
      // layouts were all found.
      return new ItemServiceBinding((RelativeLayout) rootView, itemServiceImage, itemServiceLn,
          itemServiceNotification, itemServiceText, rlInMain, rlMain);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
