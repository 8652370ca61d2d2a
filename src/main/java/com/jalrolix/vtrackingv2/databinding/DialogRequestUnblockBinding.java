/*
 * Holds typed references to the views of the dialog_request_unblock layout, so callers reach its
 * title, description, submit row and two buttons without repeated lookups. Both inflate overloads
 * inflate that layout and hand its root to bind. bind finds each required child by ID and then
 * either builds the holder or throws. The root must be a LinearLayout and all five children must
 * be present, because the private constructor only stores what bind found.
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

public final class DialogRequestUnblockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont dialogRequestUnblockAgree;

  @NonNull
  public final TextViewFont dialogRequestUnblockCancel;

  @NonNull
  public final TextViewFont dialogRequestUnblockDesc;

  @NonNull
  public final LinearLayout dialogRequestUnblockLayoutSubmit;

  @NonNull
  public final TextViewFont dialogRequestUnblockTitle;

  private DialogRequestUnblockBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont dialogRequestUnblockAgree,
      @NonNull TextViewFont dialogRequestUnblockCancel, @NonNull TextViewFont dialogRequestUnblockDesc,
      @NonNull LinearLayout dialogRequestUnblockLayoutSubmit,
      @NonNull TextViewFont dialogRequestUnblockTitle) {
    this.rootView = rootView;
    this.dialogRequestUnblockAgree = dialogRequestUnblockAgree;
    this.dialogRequestUnblockCancel = dialogRequestUnblockCancel;
    this.dialogRequestUnblockDesc = dialogRequestUnblockDesc;
    this.dialogRequestUnblockLayoutSubmit = dialogRequestUnblockLayoutSubmit;
    this.dialogRequestUnblockTitle = dialogRequestUnblockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent; any parent given still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_request_unblock, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestUnblockBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the ID of the first
    // child that was not found.
    int id;
    // Lookups run in a fixed order and break on the first null; reaching the return means every
    // required child was found.
    missingId: {
      id = R.id.dialog_request_unblock_agree;
      TextViewFont dialogRequestUnblockAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockAgree == null) {
        break missingId;
      }

      id = R.id.dialog_request_unblock_cancel;
      TextViewFont dialogRequestUnblockCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockCancel == null) {
        break missingId;
      }

      id = R.id.dialog_request_unblock_desc;
      TextViewFont dialogRequestUnblockDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockDesc == null) {
        break missingId;
      }

      id = R.id.dialog_request_unblock_layout_submit;
      LinearLayout dialogRequestUnblockLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_request_unblock_title;
      TextViewFont dialogRequestUnblockTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new DialogRequestUnblockBinding((LinearLayout) rootView, dialogRequestUnblockAgree,
          dialogRequestUnblockCancel, dialogRequestUnblockDesc, dialogRequestUnblockLayoutSubmit,
          dialogRequestUnblockTitle);
    }
    // Turns the numeric ID into its resource name, so the exception names the missing view; if
    // only the cancel view is absent, the message names dialog_request_unblock_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
