/*
 * Binds the view_divider layout, exposing its LinearLayout root both through getRoot() and as the
 * field divider; no children are looked up. Both inflate overloads inflate detached, attach only
 * on request, and pass the root to bind.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolix.vtrackingv2.R;

public final class ViewDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  private ViewDividerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View rootView) {
    // Without this check a null root would survive the cast and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // divider is the root itself; a root of any other view type throws ClassCastException here.
    LinearLayout divider = (LinearLayout) rootView;

    return new ViewDividerBinding((LinearLayout) rootView, divider);
  }
}
