/*
 * Binds the fragment_notification_detail layout to a LinearLayout root holding a TextViewFont for
 * the content and a CustomToolbar. inflate creates the tree and passes it to bind, which looks up
 * the content view, then the toolbar. It throws a NullPointerException naming whichever id it
 * finds missing first.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont fragmentNotificationDetailContent;

  @NonNull
  public final CustomToolbar fragmentNotificationDetailToolbar;

  /**
   * Private, so instances come only from bind after both required views have been found non-null.
   */
  private FragmentNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont fragmentNotificationDetailContent,
      @NonNull CustomToolbar fragmentNotificationDetailToolbar) {
    this.rootView = rootView;
    this.fragmentNotificationDetailContent = fragmentNotificationDetailContent;
    this.fragmentNotificationDetailToolbar = fragmentNotificationDetailToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides the error: with both views absent the message names
    // fragment_notification_detail_content, since that check breaks out first.
    missingId: {
      id = R.id.fragment_notification_detail_content;
      TextViewFont fragmentNotificationDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationDetailContent == null) {
        break missingId;
      }

      id = R.id.fragment_notification_detail_toolbar;
      CustomToolbar fragmentNotificationDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationDetailToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; the id
      // checks above do not cover it.
      return new FragmentNotificationDetailBinding((LinearLayout) rootView,
          fragmentNotificationDetailContent, fragmentNotificationDetailToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
