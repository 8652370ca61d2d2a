/*
 * Holds the container layout, a FrameLayout root and an inner FrameLayout that bind finds by id
 * among the root's descendants. Both inflate overloads end in bind, which throws if the inner
 * frame is absent, so a returned binding always has both views set.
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

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityContainerFramelayout;

  private ActivityContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainerFramelayout) {
    this.rootView = rootView;
    this.activityContainerFramelayout = activityContainerFramelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // With a single lookup, a failure always reports activity_container_framelayout.
    missingId: {
      id = R.id.activity_container_framelayout;
      FrameLayout activityContainerFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (activityContainerFramelayout == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException here.
      return new ActivityContainerBinding((FrameLayout) rootView, activityContainerFramelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
