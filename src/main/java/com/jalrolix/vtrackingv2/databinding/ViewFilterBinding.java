/*
 * Inflates or wraps the view_filter layout, whose root is a FrameLayout, and exposes five
 * looked-up children plus the root as typed fields. The children include a RecyclerView, a
 * BubbleLayout from the com.daasuu.bl library and the app's TextViewFont. Both inflate overloads
 * forward to bind, which searches the ids in declaration order and throws on the first missing
 * one. getRoot and viewFilterRlt return the same root object.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlVtrackingFilterImg;

  @NonNull
  public final RecyclerView viewFilterList;

  @NonNull
  public final BubbleLayout viewFilterLn;

  @NonNull
  public final FrameLayout viewFilterRlt;

  @NonNull
  public final TextViewFont viewFilterTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewFilterTransparent;

  private ViewFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlVtrackingFilterImg, @NonNull RecyclerView viewFilterList,
      @NonNull BubbleLayout viewFilterLn, @NonNull FrameLayout viewFilterRlt,
      @NonNull TextViewFont viewFilterTitle, @NonNull View viewFilterTransparent) {
    this.rootView = rootView;
    this.rlVtrackingFilterImg = rlVtrackingFilterImg;
    this.viewFilterList = viewFilterList;
    this.viewFilterLn = viewFilterLn;
    this.viewFilterRlt = viewFilterRlt;
    this.viewFilterTitle = viewFilterTitle;
    this.viewFilterTransparent = viewFilterTransparent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout parameters. Attaching
    // is done by the addView below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rl_vtracking_filter_img;
      RelativeLayout rlVtrackingFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (rlVtrackingFilterImg == null) {
        break missingId;
      }

      id = R.id.view_filter_list;
      RecyclerView viewFilterList = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterList == null) {
        break missingId;
      }

      id = R.id.view_filter_ln;
      BubbleLayout viewFilterLn = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterLn == null) {
        break missingId;
      }

      // This cast sits between lookups, reuses the root and does no search, so id keeps the
      // view_filter_ln value here without affecting the error path. A root that is not a
      // FrameLayout fails with ClassCastException here, before the last two ids are checked.
      FrameLayout viewFilterRlt = (FrameLayout) rootView;

      id = R.id.view_filter_title;
      TextViewFont viewFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterTitle == null) {
        break missingId;
      }

      id = R.id.view_filter_transparent;
      View viewFilterTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterTransparent == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ViewFilterBinding((FrameLayout) rootView, rlVtrackingFilterImg, viewFilterList,
          viewFilterLn, viewFilterRlt, viewFilterTitle, viewFilterTransparent);
    }
    // The message names only the first absent id in lookup order. For example, if both the title
    // and the transparent views are missing, it reports view_filter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
