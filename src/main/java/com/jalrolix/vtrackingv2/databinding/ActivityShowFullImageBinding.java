/*
 * Holds typed references to the views of the activity_show_full_image layout, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required child by id and constructs the instance only when all
 * of them are found; otherwise it throws an exception that names the first missing id. The root
 * FrameLayout also serves as the image container field. All fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was bound to.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalrolix.vtrackingv2.R;

public final class ActivityShowFullImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityShowFullImageClose;

  @NonNull
  public final FrameLayout activityShowFullImageContainer;

  @NonNull
  public final ImageView activityShowFullImageNext;

  @NonNull
  public final ImageView activityShowFullImagePrevious;

  @NonNull
  public final ViewPager activityShowFullViewpager;

  private ActivityShowFullImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityShowFullImageClose,
      @NonNull FrameLayout activityShowFullImageContainer,
      @NonNull ImageView activityShowFullImageNext,
      @NonNull ImageView activityShowFullImagePrevious,
      @NonNull ViewPager activityShowFullViewpager) {
    this.rootView = rootView;
    this.activityShowFullImageClose = activityShowFullImageClose;
    this.activityShowFullImageContainer = activityShowFullImageContainer;
    this.activityShowFullImageNext = activityShowFullImageNext;
    this.activityShowFullImagePrevious = activityShowFullImagePrevious;
    this.activityShowFullViewpager = activityShowFullViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root gets no layout params from a parent and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the parent still supplies layout
    // params. Attaching happens separately below, and that step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFullImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the one that is missing.
    int id;
    missingId: {
      id = R.id.activity_show_full_image_close;
      ImageView activityShowFullImageClose = ViewBindings.findChildViewById(rootView, id);
      if (activityShowFullImageClose == null) {
        break missingId;
      }

      // The container is the root view itself, cast rather than searched for, so it has no null
      // check. A root that is not a FrameLayout fails here with ClassCastException instead of
      // reaching the missing-id path.
      FrameLayout activityShowFullImageContainer = (FrameLayout) rootView;

      id = R.id.activity_show_full_image_next;
      ImageView activityShowFullImageNext = ViewBindings.findChildViewById(rootView, id);
      if (activityShowFullImageNext == null) {
        break missingId;
      }

      id = R.id.activity_show_full_image_previous;
      ImageView activityShowFullImagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (activityShowFullImagePrevious == null) {
        break missingId;
      }

      id = R.id.activity_show_full_viewpager;
      ViewPager activityShowFullViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityShowFullViewpager == null) {
        break missingId;
      }

      return new ActivityShowFullImageBinding((FrameLayout) rootView, activityShowFullImageClose,
          activityShowFullImageContainer, activityShowFullImageNext, activityShowFullImagePrevious,
          activityShowFullViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
