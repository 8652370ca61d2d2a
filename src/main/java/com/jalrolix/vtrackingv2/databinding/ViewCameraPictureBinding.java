/*
 * Binds the view_camera_picture layout, a FrameLayout root holding a loading indicator and a
 * rounded image, to typed fields. inflate attaches the root to a parent only on request and always
 * ends in bind. bind requires both children and exposes the root through getRoot() and as
 * viewCameraLayoutContainer.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolix.vtrackingv2.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewCameraPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView viewCameraAvi;

  @NonNull
  public final RoundedImageView viewCameraImage;

  @NonNull
  public final FrameLayout viewCameraLayoutContainer;

  private ViewCameraPictureBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView viewCameraAvi, @NonNull RoundedImageView viewCameraImage,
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
  public static ViewCameraPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters. addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_camera_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraPictureBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // view_camera_avi is checked first, so when both children are missing the error names it and
      // not view_camera_image.
      id = R.id.view_camera_avi;
      AVLoadingIndicatorView viewCameraAvi = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraAvi == null) {
        break missingId;
      }

      id = R.id.view_camera_image;
      RoundedImageView viewCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraImage == null) {
        break missingId;
      }

      // The container is the root itself, and findChildViewById never returns the root, hence the
      // cast. It throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout viewCameraLayoutContainer = (FrameLayout) rootView;

      return new ViewCameraPictureBinding((FrameLayout) rootView, viewCameraAvi, viewCameraImage,
          viewCameraLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
