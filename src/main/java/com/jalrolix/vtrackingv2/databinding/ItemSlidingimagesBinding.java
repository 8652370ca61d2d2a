/*
 * Wraps the item_slidingimages layout, a FrameLayout root holding one ZoomImageView, so callers
 * reach the image directly. inflate builds the tree and passes the root to bind, which returns a
 * binding only when the image child is found and otherwise throws, naming the missing ID.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.ZoomImageView.ZoomImageView;

public final class ItemSlidingimagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView itemSlidingImage;

  private ItemSlidingimagesBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomImageView itemSlidingImage) {
    this.rootView = rootView;
    this.itemSlidingImage = itemSlidingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlidingimagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlidingimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; it is added to parent on the next lines, so bind gets
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_slidingimages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlidingimagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_sliding_image;
      ZoomImageView itemSlidingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSlidingImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemSlidingimagesBinding((FrameLayout) rootView, itemSlidingImage);
    }
    // Reached only when the image lookup returned null; id then holds R.id.item_sliding_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
