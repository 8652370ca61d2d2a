/*
 * Wraps the custom_marker_layout view, a RelativeLayout with a background image and an icon image,
 * and exposes both as fields. inflate builds the tree and calls bind, which looks up imgBg and
 * then imgIcon and throws naming whichever one is absent first.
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

public final class CustomMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcon;

  private CustomMarkerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the RelativeLayout root keeps only its own layout attributes and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the one that is missing.
    int id;
    missingId: {
      // If both images are missing, only imgBg is reported, because the break happens before
      // imgIcon is looked up.
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Reached only once both images have been found. The root must be a RelativeLayout for the
      // cast to hold.
      return new CustomMarkerLayoutBinding((RelativeLayout) rootView, imgBg, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
