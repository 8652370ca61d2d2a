/*
 * Holds the detail layout's FrameLayout root together with a tab layout, toolbar and view pager
 * found by id. Both inflate overloads pass the new tree to bind, which throws on the first of
 * those three views it cannot find. The root is also exposed as flDetailActivity, since bind
 * assigns the root to it directly.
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
import com.jalrolix.vtrackingv2.view.widgets.CustomTabLayout;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTabLayout activityDetailTablayout;

  @NonNull
  public final CustomToolbar activityDetailToolbar;

  @NonNull
  public final CustomViewPager activityDetailViewpager;

  @NonNull
  public final FrameLayout flDetailActivity;

  /**
   * rootView and flDetailActivity always receive the same object from bind.
   */
  private ActivityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTabLayout activityDetailTablayout,
      @NonNull CustomToolbar activityDetailToolbar,
      @NonNull CustomViewPager activityDetailViewpager,
      @NonNull FrameLayout flDetailActivity) {
    this.rootView = rootView;
    this.activityDetailTablayout = activityDetailTablayout;
    this.activityDetailToolbar = activityDetailToolbar;
    this.activityDetailViewpager = activityDetailViewpager;
    this.flDetailActivity = flDetailActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Only three lookups can fail here. If the tab layout and the view pager are both absent, the
    // tab layout is reported because it is checked first.
    missingId: {
      id = R.id.activity_detail_tablayout;
      CustomTabLayout activityDetailTablayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailTablayout == null) {
        break missingId;
      }

      id = R.id.activity_detail_toolbar;
      CustomToolbar activityDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailToolbar == null) {
        break missingId;
      }

      id = R.id.activity_detail_viewpager;
      CustomViewPager activityDetailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailViewpager == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this view is never reported missing.
      // ViewBindings.findChildViewById searches only descendants, not the root itself.
      FrameLayout flDetailActivity = (FrameLayout) rootView;

      // The cast assumes a FrameLayout root; another root type throws ClassCastException before
      // any binding is built.
      return new ActivityDetailBinding((FrameLayout) rootView, activityDetailTablayout,
          activityDetailToolbar, activityDetailViewpager, flDetailActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
