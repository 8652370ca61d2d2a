/*
 * Binds the item_warning_run_out_of_money layout, whose LinearLayout root holds sixteen required
 * child views and also serves as itemWarningRunOutOfMoneyContainer. inflate inflates the layout
 * detached, attaches it to parent on request and passes the root to bind. bind searches below the
 * root one id at a time in a fixed order and breaks out at the first null, so that id is named in
 * a NullPointerException. Only when all sixteen are found does it call the private constructor
 * with them. Callers then read the public final fields directly, and none of them is null on a
 * binding returned by bind.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemWarningRunOutOfMoneyBinding implements ViewBinding {
  /**
   * Same object as itemWarningRunOutOfMoneyContainer; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icStatusConnect;

  @NonNull
  public final ImageView itemWarningImageTime;

  /**
   * Not a child: bind fills it with the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout itemWarningRunOutOfMoneyContainer;

  @NonNull
  public final ImageView itemWarningRunOutOfMoneyIconFirst;

  @NonNull
  public final ImageView itemWarningRunOutOfMoneyImageReason;

  /**
   * A LinearLayout found by id, unlike the container, so it can be missing and is checked.
   */
  @NonNull
  public final LinearLayout itemWarningRunOutOfMoneyLayoutTime;

  @NonNull
  public final TextViewFont itemWarningRunOutOfMoneyStatusText;

  @NonNull
  public final TextViewFont itemWarningRunOutOfMoneyTextBlockedTime;

  @NonNull
  public final TextViewFont itemWarningRunOutOfMoneyTextButtonRecharge;

  @NonNull
  public final TextViewFont itemWarningRunOutOfMoneyTextReason;

  @NonNull
  public final TextViewFont itemWarningRunOutOfMoneyTextReasonTitle;

  @NonNull
  public final TextViewFont itemWarningRunOutOfMoneyTextRegisterNo;

  @NonNull
  public final TextViewFont itemWarningRunOutOfMoneyTextSim;

  @NonNull
  public final TextViewFont itemWarningTitleTime;

  /**
   * layout, layout1 and layout2 are three separate child LinearLayouts, each found by its own id
   * and each required.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Argument order must match the order bind passes the views in. Many arguments share a type
   * (eight TextViewFont, four ImageView and five LinearLayouts besides the root), so a swapped
   * pair would still compile and store views in the wrong fields.
   */
  private ItemWarningRunOutOfMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icStatusConnect, @NonNull ImageView itemWarningImageTime,
      @NonNull LinearLayout itemWarningRunOutOfMoneyContainer,
      @NonNull ImageView itemWarningRunOutOfMoneyIconFirst,
      @NonNull ImageView itemWarningRunOutOfMoneyImageReason,
      @NonNull LinearLayout itemWarningRunOutOfMoneyLayoutTime,
      @NonNull TextViewFont itemWarningRunOutOfMoneyStatusText,
      @NonNull TextViewFont itemWarningRunOutOfMoneyTextBlockedTime,
      @NonNull TextViewFont itemWarningRunOutOfMoneyTextButtonRecharge,
      @NonNull TextViewFont itemWarningRunOutOfMoneyTextReason,
      @NonNull TextViewFont itemWarningRunOutOfMoneyTextReasonTitle,
      @NonNull TextViewFont itemWarningRunOutOfMoneyTextRegisterNo,
      @NonNull TextViewFont itemWarningRunOutOfMoneyTextSim,
      @NonNull TextViewFont itemWarningTitleTime, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.icStatusConnect = icStatusConnect;
    this.itemWarningImageTime = itemWarningImageTime;
    this.itemWarningRunOutOfMoneyContainer = itemWarningRunOutOfMoneyContainer;
    this.itemWarningRunOutOfMoneyIconFirst = itemWarningRunOutOfMoneyIconFirst;
    this.itemWarningRunOutOfMoneyImageReason = itemWarningRunOutOfMoneyImageReason;
    this.itemWarningRunOutOfMoneyLayoutTime = itemWarningRunOutOfMoneyLayoutTime;
    this.itemWarningRunOutOfMoneyStatusText = itemWarningRunOutOfMoneyStatusText;
    this.itemWarningRunOutOfMoneyTextBlockedTime = itemWarningRunOutOfMoneyTextBlockedTime;
    this.itemWarningRunOutOfMoneyTextButtonRecharge = itemWarningRunOutOfMoneyTextButtonRecharge;
    this.itemWarningRunOutOfMoneyTextReason = itemWarningRunOutOfMoneyTextReason;
    this.itemWarningRunOutOfMoneyTextReasonTitle = itemWarningRunOutOfMoneyTextReasonTitle;
    this.itemWarningRunOutOfMoneyTextRegisterNo = itemWarningRunOutOfMoneyTextRegisterNo;
    this.itemWarningRunOutOfMoneyTextSim = itemWarningRunOutOfMoneyTextSim;
    this.itemWarningTitleTime = itemWarningTitleTime;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningRunOutOfMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningRunOutOfMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root; a non-null parent
    // only provides layout params at this point.
    View root = inflater.inflate(R.layout.item_warning_run_out_of_money, parent, false);
    // Because attaching happens after inflation, a null parent with attachToParent true fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningRunOutOfMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches below the root, and the variable's type fixes the expected class, so a
      // view of another class under this id raises ClassCastException rather than the missing-view
      // exception.
      id = R.id.ic_status_connect;
      ImageView icStatusConnect = ViewBindings.findChildViewById(rootView, id);
      if (icStatusConnect == null) {
        break missingId;
      }

      id = R.id.item_warning_image_time;
      ImageView itemWarningImageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningImageTime == null) {
        break missingId;
      }

      // The only field not looked up, so it never triggers the missing-id path; a root that is not
      // a LinearLayout throws ClassCastException here, after the two lookups above have already
      // run.
      LinearLayout itemWarningRunOutOfMoneyContainer = (LinearLayout) rootView;

      id = R.id.item_warning_run_out_of_money_icon_first;
      ImageView itemWarningRunOutOfMoneyIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyIconFirst == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_image_reason;
      ImageView itemWarningRunOutOfMoneyImageReason = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyImageReason == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_layout_time;
      // Typed LinearLayout, so the view under this id must be a LinearLayout or a subclass of it.
      LinearLayout itemWarningRunOutOfMoneyLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyLayoutTime == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_status_text;
      TextViewFont itemWarningRunOutOfMoneyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyStatusText == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_text_blocked_time;
      TextViewFont itemWarningRunOutOfMoneyTextBlockedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyTextBlockedTime == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_text_button_recharge;
      // If several views are missing, only the earliest in this sequence is reported; for example,
      // with both text_button_recharge and text_sim absent, the message names
      // text_button_recharge.
      TextViewFont itemWarningRunOutOfMoneyTextButtonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyTextButtonRecharge == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_text_reason;
      TextViewFont itemWarningRunOutOfMoneyTextReason = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyTextReason == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_text_reason_title;
      TextViewFont itemWarningRunOutOfMoneyTextReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyTextReasonTitle == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_text_register_no;
      TextViewFont itemWarningRunOutOfMoneyTextRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyTextRegisterNo == null) {
        break missingId;
      }

      id = R.id.item_warning_run_out_of_money_text_sim;
      TextViewFont itemWarningRunOutOfMoneyTextSim = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningRunOutOfMoneyTextSim == null) {
        break missingId;
      }

      id = R.id.item_warning_title_time;
      TextViewFont itemWarningTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWarningTitleTime == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // Last lookup; passing it means all sixteen children were found.
      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Every reference here was either checked non-null above or is the root itself, so the
      // constructed binding has no null field.
      return new ItemWarningRunOutOfMoneyBinding((LinearLayout) rootView, icStatusConnect,
          itemWarningImageTime, itemWarningRunOutOfMoneyContainer, itemWarningRunOutOfMoneyIconFirst,
          itemWarningRunOutOfMoneyImageReason, itemWarningRunOutOfMoneyLayoutTime,
          itemWarningRunOutOfMoneyStatusText, itemWarningRunOutOfMoneyTextBlockedTime,
          itemWarningRunOutOfMoneyTextButtonRecharge, itemWarningRunOutOfMoneyTextReason,
          itemWarningRunOutOfMoneyTextReasonTitle, itemWarningRunOutOfMoneyTextRegisterNo,
          itemWarningRunOutOfMoneyTextSim, itemWarningTitleTime, layout, layout1, layout2);
    }
    // Reached only by a break; id still holds the id of the failed lookup, which is resolved to a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
