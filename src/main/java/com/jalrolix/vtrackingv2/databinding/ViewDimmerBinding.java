/*
 * Binds the view_dimmer layout: a LinearLayout root, exposed through getRoot() and again as
 * dimmerView, plus one required child, layout_margin. Inflate, optional attach and bind run in
 * that order, and bind refuses to build a binding when layout_margin is absent.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class ViewDimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dimmerView;

  @NonNull
  public final LinearLayout layoutMargin;

  private ViewDimmerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dimmerView,
      @NonNull LinearLayout layoutMargin) {
    this.rootView = rootView;
    this.dimmerView = dimmerView;
    this.layoutMargin = layoutMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDimmerBinding bind(@NonNull View rootView) {
    // Not a lookup: dimmerView and the root are the same object, and a root of another type throws
    // ClassCastException here.
    LinearLayout dimmerView = (LinearLayout) rootView;

    int id = R.id.layout_margin;
    LinearLayout layoutMargin = ViewBindings.findChildViewById(rootView, id);
    // With a single required child the failure is handled inline; the message carries the full
    // name, com.jalrolix.vtrackingv2:id/layout_margin.
    if (layoutMargin == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewDimmerBinding((LinearLayout) rootView, dimmerView, layoutMargin);
  }
}
