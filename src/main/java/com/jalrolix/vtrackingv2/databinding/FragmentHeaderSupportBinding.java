/*
 * Gives typed access to the three views of R.layout.fragment_header_support, whose root is a
 * LinearLayout. Both inflate overloads lead into bind, which checks the container, the
 * RecyclerView and the toolbar in that order. It builds the binding only when all three are
 * present, and otherwise throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public final class FragmentHeaderSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentCommonContainer;

  @NonNull
  public final RecyclerView fragmentHeaderSupportRecyclerview;

  @NonNull
  public final CustomToolbar fragmentHeaderSupportToolbar;

  private FragmentHeaderSupportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentCommonContainer,
      @NonNull RecyclerView fragmentHeaderSupportRecyclerview,
      @NonNull CustomToolbar fragmentHeaderSupportToolbar) {
    this.rootView = rootView;
    this.fragmentCommonContainer = fragmentCommonContainer;
    this.fragmentHeaderSupportRecyclerview = fragmentHeaderSupportRecyclerview;
    this.fragmentHeaderSupportToolbar = fragmentHeaderSupportToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the root's layout params for that
    // parent. The manual addView below keeps root as the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_header_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderSupportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // If, say, the RecyclerView is missing, id still holds
    // R.id.fragment_header_support_recyclerview at the break, and the toolbar is never looked up.
    missingId: {
      id = R.id.fragment_common_container;
      FrameLayout fragmentCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommonContainer == null) {
        break missingId;
      }

      id = R.id.fragment_header_support_recyclerview;
      RecyclerView fragmentHeaderSupportRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeaderSupportRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_header_support_toolbar;
      CustomToolbar fragmentHeaderSupportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeaderSupportToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentHeaderSupportBinding((LinearLayout) rootView, fragmentCommonContainer,
          fragmentHeaderSupportRecyclerview, fragmentHeaderSupportToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
