/*
 * Binds the service list layout, rooted at a FrameLayout, to a toolbar and a RecyclerView. The
 * inflate overloads inflate R.layout.fragment_service and pass the root to bind, which looks up
 * the two children in order, throws naming the first missing id, and reuses the root itself as
 * fragmentServiceContainer.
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

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolbar activityDetailToolbar;

  /**
   * Same object as the root; bind casts rootView into it instead of looking up a child.
   */
  @NonNull
  public final FrameLayout fragmentServiceContainer;

  @NonNull
  public final RecyclerView fragmentServiceRecyclerview;

  private FragmentServiceBinding(@NonNull FrameLayout rootView,
      @NonNull CustomToolbar activityDetailToolbar, @NonNull FrameLayout fragmentServiceContainer,
      @NonNull RecyclerView fragmentServiceRecyclerview) {
    this.rootView = rootView;
    this.activityDetailToolbar = activityDetailToolbar;
    this.fragmentServiceContainer = fragmentServiceContainer;
    this.fragmentServiceRecyclerview = fragmentServiceRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This toolbar id is activity_detail_toolbar, so the fragment_service layout must declare a
      // view under that exact id or bind throws.
      id = R.id.activity_detail_toolbar;
      CustomToolbar activityDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailToolbar == null) {
        break missingId;
      }

      // Taken after the toolbar lookup, so a missing toolbar is reported before a wrong root type;
      // a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout fragmentServiceContainer = (FrameLayout) rootView;

      id = R.id.fragment_service_recyclerview;
      RecyclerView fragmentServiceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentServiceRecyclerview == null) {
        break missingId;
      }

      return new FragmentServiceBinding((FrameLayout) rootView, activityDetailToolbar,
          fragmentServiceContainer, fragmentServiceRecyclerview);
    }
    // id holds whichever of the two lookups failed; the name from getResourceName ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
