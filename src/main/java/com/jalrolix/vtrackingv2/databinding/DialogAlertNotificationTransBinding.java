/*
 * Binds the dialog_alert_notification_trans layout, which has the same shape as
 * DialogAlertBinding: a LinearLayout root plus title, content and agree TextViewFont views under
 * the same ids. Only the inflated layout resource differs, so bind accepts any LinearLayout root
 * that has those three ids below it. The path runs from inflate to bind to the private
 * constructor. A missing id produces an exception naming it instead of a partly filled binding.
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

public final class DialogAlertNotificationTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont dialogAlertAgree;

  @NonNull
  public final TextViewFont dialogAlertContent;

  @NonNull
  public final TextViewFont dialogAlertTitle;

  private DialogAlertNotificationTransBinding(@NonNull LinearLayout rootView,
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
  public static DialogAlertNotificationTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params. Use the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNotificationTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource id is the only thing that separates this inflate from the ones in the other
    // alert bindings.
    View root = inflater.inflate(R.layout.dialog_alert_notification_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNotificationTransBinding bind(@NonNull View rootView) {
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

      // Every field is non-null at this point, because each lookup above breaks out on null.
      return new DialogAlertNotificationTransBinding((LinearLayout) rootView, dialogAlertAgree,
          dialogAlertContent, dialogAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
