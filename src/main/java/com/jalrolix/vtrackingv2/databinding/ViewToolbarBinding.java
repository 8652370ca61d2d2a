/*
 * Gives typed access to the toolbar layout: its back button, right button, right-hand text and
 * title, held as final fields alongside the RelativeLayout root. Inflation goes through bind,
 * which finds the four children by ID in a fixed order. If one is absent, bind throws a
 * NullPointerException naming the first such ID, so no partly filled binding is ever returned.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton toolbarButtonBack;

  @NonNull
  public final ImageButton toolbarButtonRight;

  @NonNull
  public final TextViewFont toolbarTextRight;

  @NonNull
  public final TextViewFont toolbarTitle;

  private ViewToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton toolbarButtonBack, @NonNull ImageButton toolbarButtonRight,
      @NonNull TextViewFont toolbarTextRight, @NonNull TextViewFont toolbarTitle) {
    this.rootView = rootView;
    this.toolbarButtonBack = toolbarButtonBack;
    this.toolbarButtonRight = toolbarButtonRight;
    this.toolbarTextRight = toolbarTextRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root is the toolbar itself rather than the
    // parent. When attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the lookup that failed. For example, it holds toolbar_text_right
    // when both buttons were found but that text view was not.
    missingId: {
      id = R.id.toolbar_button_back;
      ImageButton toolbarButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonBack == null) {
        break missingId;
      }

      id = R.id.toolbar_button_right;
      ImageButton toolbarButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonRight == null) {
        break missingId;
      }

      id = R.id.toolbar_text_right;
      TextViewFont toolbarTextRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewFont toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout raises
      // ClassCastException here.
      return new ViewToolbarBinding((RelativeLayout) rootView, toolbarButtonBack,
          toolbarButtonRight, toolbarTextRight, toolbarTitle);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
