/*
 * Binds R.layout.fragment_home, a CoordinatorLayout holding a CustomViewPager and a TabLayout.
 * inflate creates the tree and defers to bind, which finds the pager and then the tab layout. It
 * builds the binding only when both exist, and otherwise throws with the first missing ID's
 * resource name.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomViewPager fragmentHomePager;

  @NonNull
  public final TabLayout fragmentHomeTablayout;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomViewPager fragmentHomePager, @NonNull TabLayout fragmentHomeTablayout) {
    this.rootView = rootView;
    this.fragmentHomePager = fragmentHomePager;
    this.fragmentHomeTablayout = fragmentHomeTablayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, the returned root is left unattached for the caller to add.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // If the pager is missing, the tab layout is not looked up at all and the message names
    // fragment_home_pager.
    missingId: {
      id = R.id.fragment_home_pager;
      CustomViewPager fragmentHomePager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePager == null) {
        break missingId;
      }

      id = R.id.fragment_home_tablayout;
      TabLayout fragmentHomeTablayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeTablayout == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, fragmentHomePager,
          fragmentHomeTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
