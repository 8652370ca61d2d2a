/*
 * Binds the fragment_support_listcustomers layout: a total TextViewFont, a RecyclerView, a
 * CarSearchAutocompletedView, a SwipeRefreshLayout and a CustomToolbar, all under a FrameLayout
 * root. Both inflate overloads inflate the layout without letting the inflater attach it,
 * optionally add it to the parent themselves, then call bind. bind looks up the five children by
 * id in a fixed order. It returns a binding with every field non-null, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Only bind can create an instance, because the constructor is private. The public final fields
 * stay pointed at the views bound at that moment.
 */
public final class FragmentSupportListcustomersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewFont fragmentSupportListcustomerTotal;

  @NonNull
  public final RecyclerView fragmentSupportListcustomersRecyclerview;

  @NonNull
  public final CarSearchAutocompletedView fragmentSupportListcustomersSearchview;

  @NonNull
  public final SwipeRefreshLayout fragmentSupportListcustomersSwipeLayout;

  @NonNull
  public final CustomToolbar fragmentSupportListcustomersToolbar;

  /**
   * bind calls this only after all five lookups succeed. Argument order follows the field order,
   * and the two TextViewFont-free neighbours still must not be swapped, since RecyclerView and
   * SwipeRefreshLayout are both ViewGroups.
   */
  private FragmentSupportListcustomersBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewFont fragmentSupportListcustomerTotal,
      @NonNull RecyclerView fragmentSupportListcustomersRecyclerview,
      @NonNull CarSearchAutocompletedView fragmentSupportListcustomersSearchview,
      @NonNull SwipeRefreshLayout fragmentSupportListcustomersSwipeLayout,
      @NonNull CustomToolbar fragmentSupportListcustomersToolbar) {
    this.rootView = rootView;
    this.fragmentSupportListcustomerTotal = fragmentSupportListcustomerTotal;
    this.fragmentSupportListcustomersRecyclerview = fragmentSupportListcustomersRecyclerview;
    this.fragmentSupportListcustomersSearchview = fragmentSupportListcustomersSearchview;
    this.fragmentSupportListcustomersSwipeLayout = fragmentSupportListcustomersSwipeLayout;
    this.fragmentSupportListcustomersToolbar = fragmentSupportListcustomersToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportListcustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportListcustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot so the inflater returns the layout root. The parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_support_listcustomers, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportListcustomersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_support_listcustomer_total;
      // findChildViewById infers the target type from the assignment, so a view with this id of
      // another class fails here with a ClassCastException.
      TextViewFont fragmentSupportListcustomerTotal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupportListcustomerTotal == null) {
        break missingId;
      }

      id = R.id.fragment_support_listcustomers_recyclerview;
      RecyclerView fragmentSupportListcustomersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupportListcustomersRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_support_listcustomers_searchview;
      CarSearchAutocompletedView fragmentSupportListcustomersSearchview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupportListcustomersSearchview == null) {
        break missingId;
      }

      // If both the swipe layout and the toolbar ids were absent, the exception would name
      // fragment_support_listcustomers_swipe_layout, because it is checked first.
      id = R.id.fragment_support_listcustomers_swipe_layout;
      SwipeRefreshLayout fragmentSupportListcustomersSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupportListcustomersSwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_support_listcustomers_toolbar;
      CustomToolbar fragmentSupportListcustomersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupportListcustomersToolbar == null) {
        break missingId;
      }

      // This runs only when every lookup found a view. The root must be a FrameLayout, or the cast
      // throws a ClassCastException.
      return new FragmentSupportListcustomersBinding((FrameLayout) rootView,
          fragmentSupportListcustomerTotal, fragmentSupportListcustomersRecyclerview,
          fragmentSupportListcustomersSearchview, fragmentSupportListcustomersSwipeLayout,
          fragmentSupportListcustomersToolbar);
    }
    // Runs only after a break. id holds the failed lookup's id, which is resolved to its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
