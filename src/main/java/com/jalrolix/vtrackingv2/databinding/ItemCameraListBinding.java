/*
 * Binds an item_camera_list layout, a FrameLayout root holding a loading indicator and an image.
 * inflate produces the root detached, may attach it to a parent, and delegates to bind, which
 * finds the two children by id, reuses the root itself as the container field, and throws if
 * either child is missing.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemCameraListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView viewCameraAvi;

  @NonNull
  public final ImageView viewCameraImage;

  /**
   * Refers to the root view, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout viewCameraLayoutContainer;

  private ItemCameraListBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView viewCameraAvi, @NonNull ImageView viewCameraImage,
      @NonNull FrameLayout viewCameraLayoutContainer) {
    this.rootView = rootView;
    this.viewCameraAvi = viewCameraAvi;
    this.viewCameraImage = viewCameraImage;
    this.viewCameraLayoutContainer = viewCameraLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attachment happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_camera_avi is looked up before view_camera_image, so if both are missing the
      // exception names view_camera_avi.
      id = R.id.view_camera_avi;
      AVLoadingIndicatorView viewCameraAvi = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraAvi == null) {
        break missingId;
      }

      id = R.id.view_camera_image;
      ImageView viewCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraImage == null) {
        break missingId;
      }

      // No id lookup is needed since the container is the root; the cast throws ClassCastException
      // unless the root is a FrameLayout.
      FrameLayout viewCameraLayoutContainer = (FrameLayout) rootView;

      return new ItemCameraListBinding((FrameLayout) rootView, viewCameraAvi, viewCameraImage,
          viewCameraLayoutContainer);
    }
    // id holds the missing child's id here; getResourceName gives a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
