/*
 * Wraps the fragment_common layout, exposing a toolbar, a RecyclerView and the root container as
 * typed fields. Both inflate overloads pass the new view to bind, which finds the two children by
 * ID and throws naming the first one absent. The container is not searched for: it is the root
 * view cast to FrameLayout, so the container field and getRoot return the same object.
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

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentCommonContainer;

  @NonNull
  public final RecyclerView fragmentCommonRecyclerview;

  @NonNull
  public final CustomToolbar fragmentCommonToolbar;

  private FragmentCommonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentCommonContainer,
      @NonNull RecyclerView fragmentCommonRecyclerview,
      @NonNull CustomToolbar fragmentCommonToolbar) {
    this.rootView = rootView;
    this.fragmentCommonContainer = fragmentCommonContainer;
    this.fragmentCommonRecyclerview = fragmentCommonRecyclerview;
    this.fragmentCommonToolbar = fragmentCommonToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflated view is returned and parent is used only for layout
    // params. A true flag requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any ID is assigned. A root of another type throws
      // ClassCastException here, and no lookup runs.
      FrameLayout fragmentCommonContainer = (FrameLayout) rootView;

      // The list is checked before the toolbar, so when both are missing only the list ID is
      // reported.
      id = R.id.fragment_common_recyclerview;
      RecyclerView fragmentCommonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommonRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_common_toolbar;
      CustomToolbar fragmentCommonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommonToolbar == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast above already succeeded.
      return new FragmentCommonBinding((FrameLayout) rootView, fragmentCommonContainer,
          fragmentCommonRecyclerview, fragmentCommonToolbar);
    }
    // The message uses the package:id/entry form, for example ending in
    // ":id/fragment_common_toolbar" when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
