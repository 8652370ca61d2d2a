/*
 * Gives typed access to the fragment_all layout, which holds a RecyclerView and a no-data text,
 * under a FrameLayout root. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up both children in order and throws a NullPointerException naming the first one
 * missing.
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
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final TextViewFont txtNoData;

  private FragmentAllBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAll,
      @NonNull TextViewFont txtNoData) {
    this.rootView = rootView;
    this.rvAll = rvAll;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first missing view; id then still holds that view's ID for
    // the message.
    missingId: {
      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextViewFont txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so that layout's root must be a FrameLayout or this
      // throws ClassCastException.
      return new FragmentAllBinding((FrameLayout) rootView, rvAll, txtNoData);
    }
    // If rv_all is missing, txt_no_data is never looked up and the message names rv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
