/*
 * Binds the dialog_alert layout, a LinearLayout root with title, content and agree text views of
 * the TextViewFont type. inflate creates the tree and passes it to bind, which resolves the three
 * views in the order agree, content, title. The binding is built only when all three exist.
 * DialogAlertNotificationTransBinding and DialogAlertReviewBinding use the same three ids and
 * field names on their own layouts. Code written against these fields can therefore be moved
 * between them, although the classes share no type beyond ViewBinding.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont dialogAlertAgree;

  @NonNull
  public final TextViewFont dialogAlertContent;

  @NonNull
  public final TextViewFont dialogAlertTitle;

  private DialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont dialogAlertAgree, @NonNull TextViewFont dialogAlertContent,
      @NonNull TextViewFont dialogAlertTitle) {
    this.rootView = rootView;
    this.dialogAlertAgree = dialogAlertAgree;
    this.dialogAlertContent = dialogAlertContent;
    this.dialogAlertTitle = dialogAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView rather than by the inflater. Passing true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the one that is missing.
    int id;
    missingId: {
      // Agree is checked first, so a layout that lacks both agree and title reports
      // dialog_alert_agree.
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

      // The three views are passed in the same order as the constructor parameters. The root must
      // be a LinearLayout for the cast.
      return new DialogAlertBinding((LinearLayout) rootView, dialogAlertAgree, dialogAlertContent,
          dialogAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
