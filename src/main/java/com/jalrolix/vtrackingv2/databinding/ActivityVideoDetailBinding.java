/*
 * Gives typed access to the activity_video_detail layout, whose root is a LinearLayout holding a
 * frame layout, a recycler view, a swipe-refresh layout and a custom toolbar. Callers get an
 * instance from inflate, which builds the tree and runs bind, or call bind directly on a root that
 * is already inflated. Either way, every field is checked for non-null before the private
 * constructor runs. If any of the four ids is absent, no binding is returned and an exception
 * names the first missing one.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityVideoDetailFramelayout;

  @NonNull
  public final RecyclerView activityVideoDetailRecyclerview;

  @NonNull
  public final SwipeRefreshLayout activityVideoDetailSwipeLayout;

  @NonNull
  public final CustomToolbar activityVideoDetailToolbar;

  /**
   * Private so that instances only come out of bind, after every lookup has succeeded.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityVideoDetailFramelayout,
      @NonNull RecyclerView activityVideoDetailRecyclerview,
      @NonNull SwipeRefreshLayout activityVideoDetailSwipeLayout,
      @NonNull CustomToolbar activityVideoDetailToolbar) {
    this.rootView = rootView;
    this.activityVideoDetailFramelayout = activityVideoDetailFramelayout;
    this.activityVideoDetailRecyclerview = activityVideoDetailRecyclerview;
    this.activityVideoDetailSwipeLayout = activityVideoDetailSwipeLayout;
    this.activityVideoDetailToolbar = activityVideoDetailToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params from that
    // parent. Attachment then happens once, through addView.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the one that is missing.
    int id;
    missingId: {
      // Lookups are made relative to rootView, so bind also works on a tree that is not yet
      // attached to any window.
      id = R.id.activity_video_detail_framelayout;
      FrameLayout activityVideoDetailFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailFramelayout == null) {
        break missingId;
      }

      id = R.id.activity_video_detail_recyclerview;
      RecyclerView activityVideoDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.activity_video_detail_swipe_layout;
      SwipeRefreshLayout activityVideoDetailSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailSwipeLayout == null) {
        break missingId;
      }

      id = R.id.activity_video_detail_toolbar;
      CustomToolbar activityVideoDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoDetailToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityVideoDetailBinding((LinearLayout) rootView,
          activityVideoDetailFramelayout, activityVideoDetailRecyclerview,
          activityVideoDetailSwipeLayout, activityVideoDetailToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
