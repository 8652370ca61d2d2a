/*
 * Binds the dialog_alert_review layout, a LinearLayout root with agree, content and title
 * TextViewFont children. bind is the single place that checks the tree, and both inflate forms end
 * in it. Each lookup either yields the child or jumps to the throw, so a returned binding always
 * has all three fields set. Its field names and ids match those of the other alert bindings.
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

public final class DialogAlertReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont dialogAlertAgree;

  @NonNull
  public final TextViewFont dialogAlertContent;

  @NonNull
  public final TextViewFont dialogAlertTitle;

  private DialogAlertReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont dialogAlertAgree, @NonNull TextViewFont dialogAlertContent,
      @NonNull TextViewFont dialogAlertTitle) {
    this.rootView = rootView;
    this.dialogAlertAgree = dialogAlertAgree;
    this.dialogAlertContent = dialogAlertContent;
    this.dialogAlertTitle = dialogAlertTitle;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than the View declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below only on request, so layout params come
    // from the parent whenever one is given.
    View root = inflater.inflate(R.layout.dialog_alert_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertReviewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the one that is missing.
    int id;
    missingId: {
      id = R.id.dialog_alert_agree;
      TextViewFont dialogAlertAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertAgree == null) {
        break missingId;
      }

      id = R.id.dialog_alert_content;
      TextViewFont dialogAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertContent == null) {
        break missingId;
      }

      id = R.id.dialog_alert_title;
      TextViewFont dialogAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertTitle == null) {
        break missingId;
      }

      return new DialogAlertReviewBinding((LinearLayout) rootView, dialogAlertAgree,
          dialogAlertContent, dialogAlertTitle);
    }
    // The name is resolved after the block from the id left by the failing step. A message might
    // read: Missing required view with ID: package:id/dialog_alert_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
