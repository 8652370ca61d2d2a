/*
 * Binds the dialog_confirmation layout, a LinearLayout root holding title, content, agree and
 * cancel TextViewFont views and a submit LinearLayout, into one object with a final field per
 * view. The inflate overloads build the view tree and pass its root to bind. bind finds all five
 * children before it calls the private constructor, so a returned binding never lacks a view. When
 * a child is missing, bind throws a NullPointerException that names the first absent id.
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

public final class DialogConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the root passed to bind, so that root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont dialogConfirmationAgree;

  @NonNull
  public final TextViewFont dialogConfirmationButtonCancel;

  @NonNull
  public final TextViewFont dialogConfirmationContent;

  @NonNull
  public final TextViewFont dialogConfirmationTitle;

  /**
   * Looked up by the id dialog_request_unblock_layout_submit, not by a dialog_confirmation one.
   * Renaming that id in the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout dialogRequestUnblockLayoutSubmit;

  /**
   * Reached only from bind, once every view has been found.
   */
  private DialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont dialogConfirmationAgree,
      @NonNull TextViewFont dialogConfirmationButtonCancel,
      @NonNull TextViewFont dialogConfirmationContent,
      @NonNull TextViewFont dialogConfirmationTitle,
      @NonNull LinearLayout dialogRequestUnblockLayoutSubmit) {
    this.rootView = rootView;
    this.dialogConfirmationAgree = dialogConfirmationAgree;
    this.dialogConfirmationButtonCancel = dialogConfirmationButtonCancel;
    this.dialogConfirmationContent = dialogConfirmationContent;
    this.dialogConfirmationTitle = dialogConfirmationTitle;
    this.dialogRequestUnblockLayoutSubmit = dialogRequestUnblockLayoutSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects, not the parent. The parent, when present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried. For example, if the title
    // view is absent, three lookups succeed, id is left at R.id.dialog_confirmation_title, and the
    // exception names that resource.
    missingId: {
      id = R.id.dialog_confirmation_agree;
      TextViewFont dialogConfirmationAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationAgree == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_button_cancel;
      TextViewFont dialogConfirmationButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_content;
      TextViewFont dialogConfirmationContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationContent == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_title;
      TextViewFont dialogConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.dialog_request_unblock_layout_submit;
      LinearLayout dialogRequestUnblockLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockLayoutSubmit == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogConfirmationBinding((LinearLayout) rootView, dialogConfirmationAgree,
          dialogConfirmationButtonCancel, dialogConfirmationContent, dialogConfirmationTitle,
          dialogRequestUnblockLayoutSubmit);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
