/*
 * Binds the views of the dialog_payment layout to typed fields, so callers can reach them without
 * doing their own lookups. Both inflate overloads end in bind. bind finds every required child by
 * id and either builds the binding or throws a NullPointerException naming the first id it could
 * not find. The instance holds only final references set once by the private constructor, so every
 * field stays tied to the one view tree that was bound, and getRoot hands back the FrameLayout at
 * the top of that tree.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EdittextAllowClear;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * The top view of the bound tree. bind casts it to FrameLayout, so a layout whose root is any
   * other type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from id diag_payment_ln_option_exchange, the only id in this layout with that prefix;
   * the field name follows the id, so renaming one means renaming the other.
   */
  @NonNull
  public final LinearLayout diagPaymentLnOptionExchange;

  @NonNull
  public final TextViewFont dialogPaymentButtonCancel;

  @NonNull
  public final TextViewFont dialogPaymentButtonSubmit;

  @NonNull
  public final TextViewFont dialogPaymentCheckboxRecommendation;

  @NonNull
  public final TextViewFont dialogPaymentChoosePackage;

  @NonNull
  public final EdittextAllowClear dialogPaymentEdittextRecommendation;

  @NonNull
  public final RadioButton dialogPaymentExchange;

  @NonNull
  public final RadioButton dialogPaymentExtend;

  @NonNull
  public final RelativeLayout dialogPaymentLayoutSubmit;

  @NonNull
  public final LinearLayout dialogPaymentLnInstr;

  @NonNull
  public final LinearLayout dialogPaymentLnOption;

  @NonNull
  public final LinearLayout dialogPaymentLnOptionExtend;

  @NonNull
  public final LinearLayout dialogPaymentLnStaff;

  /**
   * Filled from id dialog_payment_text, which is a different resource from dialog_payment_text_
   * that backs dialogPaymentText1 below.
   */
  @NonNull
  public final TextViewFont dialogPaymentText;

  /**
   * Filled from id dialog_payment_text_ with a trailing underscore, not from dialog_payment_text.
   */
  @NonNull
  public final TextViewFont dialogPaymentText1;

  @NonNull
  public final TextViewFont dialogPaymentTextCarRegistration;

  @NonNull
  public final TextViewFont dialogPaymentTextExchange;

  @NonNull
  public final TextViewFont dialogPaymentTextInstruction;

  @NonNull
  public final TextViewFont dialogPaymentTextTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked as non-null.
   */
  private DialogPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout diagPaymentLnOptionExchange,
      @NonNull TextViewFont dialogPaymentButtonCancel,
      @NonNull TextViewFont dialogPaymentButtonSubmit,
      @NonNull TextViewFont dialogPaymentCheckboxRecommendation,
      @NonNull TextViewFont dialogPaymentChoosePackage,
      @NonNull EdittextAllowClear dialogPaymentEdittextRecommendation,
      @NonNull RadioButton dialogPaymentExchange, @NonNull RadioButton dialogPaymentExtend,
      @NonNull RelativeLayout dialogPaymentLayoutSubmit, @NonNull LinearLayout dialogPaymentLnInstr,
      @NonNull LinearLayout dialogPaymentLnOption,
      @NonNull LinearLayout dialogPaymentLnOptionExtend,
      @NonNull LinearLayout dialogPaymentLnStaff, @NonNull TextViewFont dialogPaymentText,
      @NonNull TextViewFont dialogPaymentText1,
      @NonNull TextViewFont dialogPaymentTextCarRegistration,
      @NonNull TextViewFont dialogPaymentTextExchange,
      @NonNull TextViewFont dialogPaymentTextInstruction,
      @NonNull TextViewFont dialogPaymentTextTitle) {
    this.rootView = rootView;
    this.diagPaymentLnOptionExchange = diagPaymentLnOptionExchange;
    this.dialogPaymentButtonCancel = dialogPaymentButtonCancel;
    this.dialogPaymentButtonSubmit = dialogPaymentButtonSubmit;
    this.dialogPaymentCheckboxRecommendation = dialogPaymentCheckboxRecommendation;
    this.dialogPaymentChoosePackage = dialogPaymentChoosePackage;
    this.dialogPaymentEdittextRecommendation = dialogPaymentEdittextRecommendation;
    this.dialogPaymentExchange = dialogPaymentExchange;
    this.dialogPaymentExtend = dialogPaymentExtend;
    this.dialogPaymentLayoutSubmit = dialogPaymentLayoutSubmit;
    this.dialogPaymentLnInstr = dialogPaymentLnInstr;
    this.dialogPaymentLnOption = dialogPaymentLnOption;
    this.dialogPaymentLnOptionExtend = dialogPaymentLnOptionExtend;
    this.dialogPaymentLnStaff = dialogPaymentLnStaff;
    this.dialogPaymentText = dialogPaymentText;
    this.dialogPaymentText1 = dialogPaymentText1;
    this.dialogPaymentTextCarRegistration = dialogPaymentTextCarRegistration;
    this.dialogPaymentTextExchange = dialogPaymentTextExchange;
    this.dialogPaymentTextInstruction = dialogPaymentTextInstruction;
    this.dialogPaymentTextTitle = dialogPaymentTextTitle;
  }

  /**
   * Returns the same view that was handed to bind, so after inflate it is the freshly inflated
   * root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the layout params from the root's XML attributes are not resolved
   * against any container.
   */
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated for it, but always with attach
    // false. This keeps the return value the inflated root rather than the parent; attaching is
    // done below only when asked.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children include every required id. The order of the lookups below
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets each null check jump straight to the error path after it; reaching
    // the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.diag_payment_ln_option_exchange;
      // For example, if this first lookup returns null, id still holds
      // diag_payment_ln_option_exchange and the exception names that resource, even if later views
      // are missing too.
      LinearLayout diagPaymentLnOptionExchange = ViewBindings.findChildViewById(rootView, id);
      if (diagPaymentLnOptionExchange == null) {
        break missingId;
      }

      id = R.id.dialog_payment_button_cancel;
      TextViewFont dialogPaymentButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_payment_button_submit;
      TextViewFont dialogPaymentButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentButtonSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_payment_checkbox_recommendation;
      TextViewFont dialogPaymentCheckboxRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentCheckboxRecommendation == null) {
        break missingId;
      }

      id = R.id.dialog_payment_choose_package;
      TextViewFont dialogPaymentChoosePackage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentChoosePackage == null) {
        break missingId;
      }

      id = R.id.dialog_payment_edittext_recommendation;
      EdittextAllowClear dialogPaymentEdittextRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentEdittextRecommendation == null) {
        break missingId;
      }

      id = R.id.dialog_payment_exchange;
      RadioButton dialogPaymentExchange = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentExchange == null) {
        break missingId;
      }

      id = R.id.dialog_payment_extend;
      RadioButton dialogPaymentExtend = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentExtend == null) {
        break missingId;
      }

      id = R.id.dialog_payment_layout_submit;
      RelativeLayout dialogPaymentLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_payment_ln_instr;
      LinearLayout dialogPaymentLnInstr = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentLnInstr == null) {
        break missingId;
      }

      id = R.id.dialog_payment_ln_option;
      LinearLayout dialogPaymentLnOption = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentLnOption == null) {
        break missingId;
      }

      id = R.id.dialog_payment_ln_option_extend;
      LinearLayout dialogPaymentLnOptionExtend = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentLnOptionExtend == null) {
        break missingId;
      }

      id = R.id.dialog_payment_ln_staff;
      LinearLayout dialogPaymentLnStaff = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentLnStaff == null) {
        break missingId;
      }

      // dialog_payment_text_ is looked up before dialog_payment_text, so it is the one reported
      // when both are missing; its view goes to dialogPaymentText1.
      id = R.id.dialog_payment_text_;
      TextViewFont dialogPaymentText1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentText1 == null) {
        break missingId;
      }

      id = R.id.dialog_payment_text;
      TextViewFont dialogPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentText == null) {
        break missingId;
      }

      id = R.id.dialog_payment_text_car_registration;
      TextViewFont dialogPaymentTextCarRegistration = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentTextCarRegistration == null) {
        break missingId;
      }

      id = R.id.dialog_payment_text_exchange;
      TextViewFont dialogPaymentTextExchange = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentTextExchange == null) {
        break missingId;
      }

      id = R.id.dialog_payment_text_instruction;
      TextViewFont dialogPaymentTextInstruction = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentTextInstruction == null) {
        break missingId;
      }

      id = R.id.dialog_payment_text_title;
      TextViewFont dialogPaymentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentTextTitle == null) {
        break missingId;
      }

      // The constructor arguments must follow its parameter order. There, dialogPaymentText comes
      // before dialogPaymentText1, the reverse of the lookup order above, so swapping these two
      // would silently cross the fields.
      return new DialogPaymentBinding((FrameLayout) rootView, diagPaymentLnOptionExchange,
          dialogPaymentButtonCancel, dialogPaymentButtonSubmit, dialogPaymentCheckboxRecommendation,
          dialogPaymentChoosePackage, dialogPaymentEdittextRecommendation, dialogPaymentExchange,
          dialogPaymentExtend, dialogPaymentLayoutSubmit, dialogPaymentLnInstr,
          dialogPaymentLnOption, dialogPaymentLnOptionExtend, dialogPaymentLnStaff,
          dialogPaymentText, dialogPaymentText1, dialogPaymentTextCarRegistration,
          dialogPaymentTextExchange, dialogPaymentTextInstruction, dialogPaymentTextTitle);
    }
    // Reached only through a break, so id is the resource whose lookup failed; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
