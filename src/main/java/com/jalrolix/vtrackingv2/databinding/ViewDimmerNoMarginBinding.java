/*
 * Binds the view_dimmer_no_margin layout, whose only exposed view is its LinearLayout root,
 * reachable both through getRoot() and as dimmerView. Unlike ViewDimmerBinding, bind looks up no
 * children, so it fails only on a null root or one that is not a LinearLayout.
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

public final class ViewDimmerNoMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dimmerView;

  private ViewDimmerNoMarginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dimmerView) {
    this.rootView = rootView;
    this.dimmerView = dimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDimmerNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDimmerNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dimmer_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDimmerNoMarginBinding bind(@NonNull View rootView) {
    // Guards null explicitly because no child lookup would otherwise touch rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so getRoot() and dimmerView are interchangeable.
    LinearLayout dimmerView = (LinearLayout) rootView;

    return new ViewDimmerNoMarginBinding((LinearLayout) rootView, dimmerView);
  }
}
