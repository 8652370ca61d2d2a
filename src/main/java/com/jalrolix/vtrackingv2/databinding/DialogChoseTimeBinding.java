/*
 * Binds the dialog_chose_time layout into one object with a typed field for each of its twelve
 * required child views: eight TextViewFont labels and buttons, two RelativeLayout date rows and
 * two LinearLayout containers under a LinearLayout root. Callers either inflate the layout through
 * an inflate overload, which passes the new root to bind, or call bind directly on a root that is
 * already inflated. bind finds every child before the object is built, so a returned binding never
 * holds a null view. If any child is absent, bind throws a NullPointerException that names the
 * first missing resource instead.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class DialogChoseTimeBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind fills it by casting the passed view to
   * LinearLayout, so a root of any other type fails with ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont dialogChooseTimeButtonAgree;

  @NonNull
  public final TextViewFont dialogChooseTimeButtonCancel;

  @NonNull
  public final RelativeLayout dialogChooseTimeFromDate;

  @NonNull
  public final LinearLayout dialogChooseTimeLayoutSubmit;

  @NonNull
  public final TextViewFont dialogChooseTimeTextFromDate;

  @NonNull
  public final TextViewFont dialogChooseTimeTextTitle;

  @NonNull
  public final TextViewFont dialogChooseTimeTextToDate;

  @NonNull
  public final RelativeLayout dialogChooseTimeToDate;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final TextViewFont textChooseTime;

  @NonNull
  public final TextViewFont txtFrom;

  @NonNull
  public final TextViewFont txtTo;

  /**
   * Private, so the only way to get an instance is through bind, after each of these views has
   * been found under the root.
   */
  private DialogChoseTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFont dialogChooseTimeButtonAgree,
      @NonNull TextViewFont dialogChooseTimeButtonCancel,
      @NonNull RelativeLayout dialogChooseTimeFromDate,
      @NonNull LinearLayout dialogChooseTimeLayoutSubmit,
      @NonNull TextViewFont dialogChooseTimeTextFromDate,
      @NonNull TextViewFont dialogChooseTimeTextTitle,
      @NonNull TextViewFont dialogChooseTimeTextToDate,
      @NonNull RelativeLayout dialogChooseTimeToDate, @NonNull LinearLayout ln,
      @NonNull TextViewFont textChooseTime, @NonNull TextViewFont txtFrom,
      @NonNull TextViewFont txtTo) {
    this.rootView = rootView;
    this.dialogChooseTimeButtonAgree = dialogChooseTimeButtonAgree;
    this.dialogChooseTimeButtonCancel = dialogChooseTimeButtonCancel;
    this.dialogChooseTimeFromDate = dialogChooseTimeFromDate;
    this.dialogChooseTimeLayoutSubmit = dialogChooseTimeLayoutSubmit;
    this.dialogChooseTimeTextFromDate = dialogChooseTimeTextFromDate;
    this.dialogChooseTimeTextTitle = dialogChooseTimeTextTitle;
    this.dialogChooseTimeTextToDate = dialogChooseTimeTextToDate;
    this.dialogChooseTimeToDate = dialogChooseTimeToDate;
    this.ln = ln;
    this.textChooseTime = textChooseTime;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent then still supplies the
    // root's layout params, but inflate returns the layout root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.dialog_chose_time, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block knows which view was missing. For example, if only txt_to is
    // absent, the first eleven lookups succeed, id ends as R.id.txt_to, and the message names that
    // resource.
    missingId: {
      id = R.id.dialog_choose_time_button_agree;
      TextViewFont dialogChooseTimeButtonAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeButtonAgree == null) {
        break missingId;
      }

      id = R.id.dialog_choose_time_button_cancel;
      TextViewFont dialogChooseTimeButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_choose_time_from_date;
      RelativeLayout dialogChooseTimeFromDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeFromDate == null) {
        break missingId;
      }

      id = R.id.dialog_choose_time_layout_submit;
      LinearLayout dialogChooseTimeLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_choose_time_text_from_date;
      TextViewFont dialogChooseTimeTextFromDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeTextFromDate == null) {
        break missingId;
      }

      id = R.id.dialog_choose_time_text_title;
      TextViewFont dialogChooseTimeTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeTextTitle == null) {
        break missingId;
      }

      id = R.id.dialog_choose_time_text_to_date;
      TextViewFont dialogChooseTimeTextToDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeTextToDate == null) {
        break missingId;
      }

      id = R.id.dialog_choose_time_to_date;
      RelativeLayout dialogChooseTimeToDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTimeToDate == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.text_choose_time;
      TextViewFont textChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (textChooseTime == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextViewFont txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextViewFont txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new DialogChoseTimeBinding((LinearLayout) rootView, dialogChooseTimeButtonAgree,
          dialogChooseTimeButtonCancel, dialogChooseTimeFromDate, dialogChooseTimeLayoutSubmit,
          dialogChooseTimeTextFromDate, dialogChooseTimeTextTitle, dialogChooseTimeTextToDate,
          dialogChooseTimeToDate, ln, textChooseTime, txtFrom, txtTo);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
