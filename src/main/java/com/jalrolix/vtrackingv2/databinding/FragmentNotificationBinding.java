/*
 * Binds the fragment_notification layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the view tree and optionally attaches it, then bind finds the recycler view,
 * swipe-refresh layout and toolbar by id in that order. bind throws a NullPointerException naming
 * the first missing id. The warning-container field is not looked up; bind fills it with the root
 * itself.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentNotificationRecyclerview;

  @NonNull
  public final SwipeRefreshLayout fragmentNotificationSwipeLayout;

  @NonNull
  public final CustomToolbar fragmentNotificationToolbar;

  /**
   * Same object as rootView and getRoot(), not a separate child; changes made through this field,
   * such as visibility, apply to the whole layout.
   */
  @NonNull
  public final LinearLayout fragmentWarningRunOutOfMoneyContainer;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentNotificationRecyclerview,
      @NonNull SwipeRefreshLayout fragmentNotificationSwipeLayout,
      @NonNull CustomToolbar fragmentNotificationToolbar,
      @NonNull LinearLayout fragmentWarningRunOutOfMoneyContainer) {
    this.rootView = rootView;
    this.fragmentNotificationRecyclerview = fragmentNotificationRecyclerview;
    this.fragmentNotificationSwipeLayout = fragmentNotificationSwipeLayout;
    this.fragmentNotificationToolbar = fragmentNotificationToolbar;
    this.fragmentWarningRunOutOfMoneyContainer = fragmentWarningRunOutOfMoneyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id; the code after the
    // block turns it into a resource name for the exception.
    missingId: {
      id = R.id.fragment_notification_recyclerview;
      RecyclerView fragmentNotificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_notification_swipe_layout;
      SwipeRefreshLayout fragmentNotificationSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSwipeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_notification_toolbar;
      CustomToolbar fragmentNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationToolbar == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by id lookup, so it cannot be missing and never
      // triggers the exception below.
      LinearLayout fragmentWarningRunOutOfMoneyContainer = (LinearLayout) rootView;

      return new FragmentNotificationBinding((LinearLayout) rootView,
          fragmentNotificationRecyclerview, fragmentNotificationSwipeLayout,
          fragmentNotificationToolbar, fragmentWarningRunOutOfMoneyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
