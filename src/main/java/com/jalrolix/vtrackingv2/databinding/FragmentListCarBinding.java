/*
 * Binds R.layout.fragment_list_car, whose root is a RelativeLayout containing a RecyclerView, a
 * SwipeRefreshLayout and a view with ID view. Callers go through inflate or bind. bind resolves
 * the three children in that order and returns a binding only when each is found, so its fields
 * are never null. Otherwise it throws naming the first absent ID.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class FragmentListCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentListCarRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentListCarSwipeLayout;

  /**
   * Declared as plain View, so callers get no subclass methods without a cast, and bind accepts a
   * view of any class for this ID.
   */
  @NonNull
  public final View view;

  private FragmentListCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentListCarRecyclerView,
      @NonNull SwipeRefreshLayout fragmentListCarSwipeLayout, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentListCarRecyclerView = fragmentListCarRecyclerView;
    this.fragmentListCarSwipeLayout = fragmentListCarSwipeLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.fragment_list_car_recycler_view;
      // The search covers all views beneath the root, so the RecyclerView is found whether it sits
      // directly under the root or inside the SwipeRefreshLayout.
      RecyclerView fragmentListCarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListCarRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_list_car_swipe_layout;
      SwipeRefreshLayout fragmentListCarSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListCarSwipeLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new FragmentListCarBinding((RelativeLayout) rootView, fragmentListCarRecyclerView,
          fragmentListCarSwipeLayout, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
