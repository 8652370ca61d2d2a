/*
 * Binds the layout_custom_notification layout, a RelativeLayout root with a single required
 * ImageView. inflate inflates it and bind looks the image up by id, returning a binding only if
 * the image is present and otherwise throwing a NullPointerException that names the id.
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

public final class LayoutCustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  private LayoutCustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; parent is added to
    // only afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required view if it is missing.
    int id;
    missingId: {
      // Searched below the root; a view under this id that is not an ImageView throws
      // ClassCastException at the assignment.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new LayoutCustomNotificationBinding((RelativeLayout) rootView, imageView);
    }
    // Reached only when imageView was null, so the message always ends with a name of the form
    // package:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
