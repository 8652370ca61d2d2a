/*
 * Binds the fragment_open_supervise_by_customer layout, whose root is a FrameLayout, to a recycler
 * view and a swipe-refresh layout. inflate builds the tree from the resource, adds it to parent
 * only when asked, and passes it to bind. bind resolves both views by id and throws a
 * NullPointerException naming the first id that is absent.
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

public final class FragmentOpenSuperviseByCustomerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both list views are final and non-null once construction succeeds, so callers can use them
   * without null checks.
   */
  @NonNull
  public final RecyclerView fragmentOpenSuperviseByCustomerRecyclerview;

  @NonNull
  public final SwipeRefreshLayout fragmentOpenSuperviseByCustomerSwipeLayout;

  private FragmentOpenSuperviseByCustomerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentOpenSuperviseByCustomerRecyclerview,
      @NonNull SwipeRefreshLayout fragmentOpenSuperviseByCustomerSwipeLayout) {
    this.rootView = rootView;
    this.fragmentOpenSuperviseByCustomerRecyclerview = fragmentOpenSuperviseByCustomerRecyclerview;
    this.fragmentOpenSuperviseByCustomerSwipeLayout = fragmentOpenSuperviseByCustomerSwipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSuperviseByCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSuperviseByCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_open_supervise_by_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSuperviseByCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run on the recycler view first, then the swipe layout; a layout lacking both reports
    // only the recycler view id.
    missingId: {
      id = R.id.fragment_open_supervise_by_customer_recyclerview;
      RecyclerView fragmentOpenSuperviseByCustomerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOpenSuperviseByCustomerRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_open_supervise_by_customer_swipe_layout;
      SwipeRefreshLayout fragmentOpenSuperviseByCustomerSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOpenSuperviseByCustomerSwipeLayout == null) {
        break missingId;
      }

      return new FragmentOpenSuperviseByCustomerBinding((FrameLayout) rootView,
          fragmentOpenSuperviseByCustomerRecyclerview, fragmentOpenSuperviseByCustomerSwipeLayout);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
