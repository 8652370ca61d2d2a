/*
 * Binds the R.layout.item_notification row: a RelativeLayout root containing an image and three
 * font text views. inflate builds the tree and delegates to bind, which checks each child ID in
 * turn and reuses the root as itemNotificationContainer. The binding is built only when all four
 * children are present. The first missing one ends the call with a NullPointerException naming its
 * resource.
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

/**
 * A view binding for the item notification
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNext;

  /**
   * Not found by ID: bind assigns the root here, so it is the same view getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemNotificationContainer;

  @NonNull
  public final TextViewFont itemNotificationContent;

  @NonNull
  public final TextViewFont itemNotificationDateTime;

  @NonNull
  public final TextViewFont itemNotificationTitle;

  /**
   * Only bind calls this, passing the root twice, as rootView and as itemNotificationContainer.
   */
  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageNext,
      @NonNull RelativeLayout itemNotificationContainer,
      @NonNull TextViewFont itemNotificationContent,
      @NonNull TextViewFont itemNotificationDateTime,
      @NonNull TextViewFont itemNotificationTitle) {
    this.rootView = rootView;
    this.imageNext = imageNext;
    this.itemNotificationContainer = itemNotificationContainer;
    this.itemNotificationContent = itemNotificationContent;
    this.itemNotificationDateTime = itemNotificationDateTime;
    this.itemNotificationTitle = itemNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params for the root;
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with image_next, item_notification_content,
   * item_notification_date_time and item_notification_title inside it.
   */
  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      // Cast, not looked up, so a wrong root class shows up as a ClassCastException here, before
      // the remaining lookups run.
      RelativeLayout itemNotificationContainer = (RelativeLayout) rootView;

      id = R.id.item_notification_content;
      TextViewFont itemNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationContent == null) {
        break missingId;
      }

      id = R.id.item_notification_date_time;
      TextViewFont itemNotificationDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationDateTime == null) {
        break missingId;
      }

      id = R.id.item_notification_title;
      TextViewFont itemNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationTitle == null) {
        break missingId;
      }

      // Reached only after the image and all three text views were found.
      return new ItemNotificationBinding((RelativeLayout) rootView, imageNext,
          itemNotificationContainer, itemNotificationContent, itemNotificationDateTime,
          itemNotificationTitle);
    }
    // For example, a layout without the title yields "Missing required view with ID:
    // com.jalrolix.vtrackingv2:id/item_notification_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
