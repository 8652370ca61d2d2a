/*
 * Binds the fragment_others layout, which has a FrameLayout root, to a recycler view, a toolbar
 * and a container field that is the root itself. inflate builds the tree and hands it to bind.
 * bind casts the root, then finds the recycler view and the toolbar by id and throws a
 * NullPointerException naming the first missing id.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public final class FragmentOthersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same reference as rootView; bind assigns it by casting the root, not by looking up a child.
   */
  @NonNull
  public final FrameLayout fragmentOthersContainer;

  @NonNull
  public final RecyclerView fragmentOthersRecyclerview;

  @NonNull
  public final CustomToolbar fragmentOthersToolbar;

  private FragmentOthersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentOthersContainer,
      @NonNull RecyclerView fragmentOthersRecyclerview, @NonNull CustomToolbar fragmentOthersToolbar) {
    this.rootView = rootView;
    this.fragmentOthersContainer = fragmentOthersContainer;
    this.fragmentOthersRecyclerview = fragmentOthersRecyclerview;
    this.fragmentOthersToolbar = fragmentOthersToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException, not with the missing-view exception.
      FrameLayout fragmentOthersContainer = (FrameLayout) rootView;

      id = R.id.fragment_others_recyclerview;
      RecyclerView fragmentOthersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOthersRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_others_toolbar;
      CustomToolbar fragmentOthersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOthersToolbar == null) {
        break missingId;
      }

      return new FragmentOthersBinding((FrameLayout) rootView, fragmentOthersContainer,
          fragmentOthersRecyclerview, fragmentOthersToolbar);
    }
    // id holds whichever of the two lookups returned null; the recycler view is reported if both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
