/*
 * Binds the dialog_request_and_recharge_unblock layout, a FrameLayout root with two LinearLayout
 * and four TextViewFont children, to typed fields. inflate creates the tree and passes it to bind.
 * bind looks up each child by id in a fixed order; the first null ends the search and raises a
 * NullPointerException carrying that id's resource name. When all six are found, the private
 * constructor stores them as final fields, and getRoot returns the FrameLayout.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class DialogRequestAndRechargeUnblockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from id dialog_choose_time_layout_submit, whose prefix differs from every other id in
   * this layout; the field name follows the id, so renaming one means renaming the other.
   */
  @NonNull
  public final LinearLayout dialogChooseTimeLayoutSubmit;

  /**
   * Although typed as a LinearLayout, this is a child found by id, not the root. getRoot returns
   * the FrameLayout.
   */
  @NonNull
  public final LinearLayout dialogRequestAndRechargeUnblockBackground;

  @NonNull
  public final TextViewFont dialogRequestAndRechargeUnblockTextDesc;

  @NonNull
  public final TextViewFont dialogRequestAndRechargeUnblockTextTitle;

  @NonNull
  public final TextViewFont dialogRequestUnblockCancel;

  @NonNull
  public final TextViewFont dialogRequestUnblockRecharge;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private DialogRequestAndRechargeUnblockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogChooseTimeLayoutSubmit,
      @NonNull LinearLayout dialogRequestAndRechargeUnblockBackground,
      @NonNull TextViewFont dialogRequestAndRechargeUnblockTextDesc,
      @NonNull TextViewFont dialogRequestAndRechargeUnblockTextTitle,
      @NonNull TextViewFont dialogRequestUnblockCancel,
      @NonNull TextViewFont dialogRequestUnblockRecharge) {
    this.rootView = rootView;
    this.dialogChooseTimeLayoutSubmit = dialogChooseTimeLayoutSubmit;
    this.dialogRequestAndRechargeUnblockBackground = dialogRequestAndRechargeUnblockBackground;
    this.dialogRequestAndRechargeUnblockTextDesc = dialogRequestAndRechargeUnblockTextDesc;
    this.dialogRequestAndRechargeUnblockTextTitle = dialogRequestAndRechargeUnblockTextTitle;
    this.dialogRequestUnblockCancel = dialogRequestUnblockCancel;
    this.dialogRequestUnblockRecharge = dialogRequestUnblockRecharge;
  }

  /**
   * Returns the view handed to bind, so after inflate it is the inflated FrameLayout, attached or
   * not.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestAndRechargeUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestAndRechargeUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but with attach false; the addView below attaches
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_and_recharge_unblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestAndRechargeUnblockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the error path, so later lookups are skipped once one
    // fails.
    missingId: {
      // Checked first, so when this view and any later one are both missing,
      // dialog_choose_time_layout_submit is the id reported.
      id = R.id.dialog_choose_time_layout_submit;
      LinearLayout dialogChooseTimeLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_request_and_recharge_unblock_background;
      LinearLayout dialogRequestAndRechargeUnblockBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestAndRechargeUnblockBackground == null) {
        break missingId;
      }

      id = R.id.dialog_request_and_recharge_unblock_text_desc;
      TextViewFont dialogRequestAndRechargeUnblockTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestAndRechargeUnblockTextDesc == null) {
        break missingId;
      }

      id = R.id.dialog_request_and_recharge_unblock_text_title;
      TextViewFont dialogRequestAndRechargeUnblockTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestAndRechargeUnblockTextTitle == null) {
        break missingId;
      }

      id = R.id.dialog_request_unblock_cancel;
      TextViewFont dialogRequestUnblockCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockCancel == null) {
        break missingId;
      }

      id = R.id.dialog_request_unblock_recharge;
      TextViewFont dialogRequestUnblockRecharge = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestUnblockRecharge == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new DialogRequestAndRechargeUnblockBinding((FrameLayout) rootView,
          dialogChooseTimeLayoutSubmit, dialogRequestAndRechargeUnblockBackground,
          dialogRequestAndRechargeUnblockTextDesc, dialogRequestAndRechargeUnblockTextTitle,
          dialogRequestUnblockCancel, dialogRequestUnblockRecharge);
    }
    // id holds the failed lookup, for example dialog_request_unblock_recharge when only the last
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
