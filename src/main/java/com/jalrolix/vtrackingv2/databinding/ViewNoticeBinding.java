/*
 * Binds the view_notice layout: a LinearLayout root holding two TextViewFont views, one for
 * content and one for a title. inflate creates the views and passes the root to bind. bind looks
 * up both text views by ID and stores them with the root in the binding. If either is absent, it
 * throws a NullPointerException naming the missing ID.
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
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ViewNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, by R.id.view_notice_content.
   */
  @NonNull
  public final TextViewFont viewNoticeContent;

  /**
   * Resolved second, by R.id.view_title.
   */
  @NonNull
  public final TextViewFont viewTitle;

  private ViewNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont viewNoticeContent, @NonNull TextViewFont viewTitle) {
    this.rootView = rootView;
    this.viewNoticeContent = viewNoticeContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.view_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The content view is checked before the title, so if both are absent, the exception names
      // view_notice_content.
      id = R.id.view_notice_content;
      TextViewFont viewNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (viewNoticeContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextViewFont viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout.
      return new ViewNoticeBinding((LinearLayout) rootView, viewNoticeContent, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
