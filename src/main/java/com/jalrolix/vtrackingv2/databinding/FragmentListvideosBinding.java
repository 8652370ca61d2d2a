/*
 * Binds the fragment_listvideos layout to typed view fields. inflate builds the view tree from the
 * layout resource, adds it to a parent only when asked, and passes it to bind. bind looks up four
 * descendants by id and throws a NullPointerException naming the first id it cannot find. Each
 * field is set once in the private constructor.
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

public final class FragmentListvideosBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so a layout with
   * a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentListvideosLn;

  @NonNull
  public final RecyclerView fragmentListvideosRecyclerview;

  @NonNull
  public final SwipeRefreshLayout fragmentListvideosSwipeLayout;

  @NonNull
  public final CustomToolbar fragmentListvideosToolbar;

  private FragmentListvideosBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentListvideosLn,
      @NonNull RecyclerView fragmentListvideosRecyclerview,
      @NonNull SwipeRefreshLayout fragmentListvideosSwipeLayout,
      @NonNull CustomToolbar fragmentListvideosToolbar) {
    this.rootView = rootView;
    this.fragmentListvideosLn = fragmentListvideosLn;
    this.fragmentListvideosRecyclerview = fragmentListvideosRecyclerview;
    this.fragmentListvideosSwipeLayout = fragmentListvideosSwipeLayout;
    this.fragmentListvideosToolbar = fragmentListvideosToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListvideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while
    // leaving the actual add to the step below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_listvideos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListvideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps straight to the throw below with id still holding the failed lookup, so
    // lookups run in a fixed order and only the first missing view is reported; with the recycler
    // view and toolbar both absent, the message names fragment_listvideos_recyclerview.
    missingId: {
      id = R.id.fragment_listvideos_ln;
      LinearLayout fragmentListvideosLn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListvideosLn == null) {
        break missingId;
      }

      id = R.id.fragment_listvideos_recyclerview;
      RecyclerView fragmentListvideosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListvideosRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_listvideos_swipe_layout;
      SwipeRefreshLayout fragmentListvideosSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListvideosSwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_listvideos_toolbar;
      CustomToolbar fragmentListvideosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListvideosToolbar == null) {
        break missingId;
      }

      return new FragmentListvideosBinding((FrameLayout) rootView, fragmentListvideosLn,
          fragmentListvideosRecyclerview, fragmentListvideosSwipeLayout, fragmentListvideosToolbar);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
