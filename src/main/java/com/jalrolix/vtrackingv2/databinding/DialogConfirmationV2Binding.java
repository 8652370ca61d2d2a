/*
 * Binds the dialog_confirmation_v2 layout into typed fields. It looks up the same five ids as
 * DialogConfirmationBinding and exposes the same field names, but inflates and binds a different
 * layout resource. The inflate overloads create the tree and pass its LinearLayout root to bind.
 * bind resolves each child in turn and only then builds the instance, so every field is non-null.
 * A missing child ends in a NullPointerException that carries that child's resource name.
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

public final class DialogConfirmationV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the view bind received, cast to LinearLayout.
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
   * Found through the dialog_request_unblock_layout_submit id, which this v2 layout must also
   * define or bind fails.
   */
  @NonNull
  public final LinearLayout dialogRequestUnblockLayoutSubmit;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private DialogConfirmationV2Binding(@NonNull LinearLayout rootView,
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
  public static DialogConfirmationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false, so inflate returns the layout root itself for bind. Any real
    // attaching happens through addView just below.
    View root = inflater.inflate(R.layout.dialog_confirmation_v2, parent, false);
    // Calls addView on the parent, so a null parent together with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still
    // pointing at it. If, say, only the submit layout is missing, four lookups pass and the
    // message names dialog_request_unblock_layout_submit.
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

      // Runs only once all five views are present; the root cast fails for any view that is not a
      // LinearLayout.
      return new DialogConfirmationV2Binding((LinearLayout) rootView, dialogConfirmationAgree,
          dialogConfirmationButtonCancel, dialogConfirmationContent, dialogConfirmationTitle,
          dialogRequestUnblockLayoutSubmit);
    }
    // Gives the message a resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
