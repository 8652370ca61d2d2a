/*
 * Binds the framelayout_container layout, whose only referenced view is its root FrameLayout. bind
 * does no id lookup: it checks the root for null and exposes the same object as both rootView and
 * frameContainer.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolix.vtrackingv2.R;

public final class FramelayoutContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final FrameLayout frameContainer;

  private FramelayoutContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.framelayout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutContainerBinding bind(@NonNull View rootView) {
    // Null is checked explicitly because no lookup runs here that would otherwise fail on a
    // missing view; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout frameContainer = (FrameLayout) rootView;

    return new FramelayoutContainerBinding((FrameLayout) rootView, frameContainer);
  }
}
