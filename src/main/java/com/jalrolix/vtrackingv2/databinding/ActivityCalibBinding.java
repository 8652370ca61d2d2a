/*
 * Holds the calibration layout's FrameLayout root and its required children: an IMEI entry field,
 * clear button, expandable grid, scroll view, volume text and edit field, submit text, toolbar and
 * containers. inflate builds the tree and forwards it to bind, which looks up each child by id in
 * a fixed order and throws on the first one absent. The root is reachable twice, through getRoot
 * and through activityCalibBackground, because bind assigns the root itself to that field instead
 * of searching for it.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.ExpandableHeightGridView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ActivityCalibBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextFont activityCalibAutotxtImei;

  /**
   * Same object as rootView, never a separate child view.
   */
  @NonNull
  public final FrameLayout activityCalibBackground;

  @NonNull
  public final ImageView activityCalibButtonClear;

  @NonNull
  public final ExpandableHeightGridView activityCalibList;

  @NonNull
  public final ScrollView activityCalibScrollview;

  @NonNull
  public final TextViewFont activityCalibSubmit;

  @NonNull
  public final CustomToolbar activityCalibToolbar;

  @NonNull
  public final TextViewFont activityCalibVolume;

  @NonNull
  public final EditTextFont activityCalibVolumeEdit;

  @NonNull
  public final LinearLayout llTxtx;

  @NonNull
  public final RelativeLayout rltImei;

  @NonNull
  public final TextViewFont txtImei;

  /**
   * Several parameters share a type: three TextViewFont, two EditTextFont, and two FrameLayout
   * counting rootView. So the argument order in bind's return must match this list exactly; a swap
   * would still compile but wire the wrong views to the fields.
   */
  private ActivityCalibBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextFont activityCalibAutotxtImei,
      @NonNull FrameLayout activityCalibBackground,
      @NonNull ImageView activityCalibButtonClear,
      @NonNull ExpandableHeightGridView activityCalibList,
      @NonNull ScrollView activityCalibScrollview,
      @NonNull TextViewFont activityCalibSubmit,
      @NonNull CustomToolbar activityCalibToolbar,
      @NonNull TextViewFont activityCalibVolume,
      @NonNull EditTextFont activityCalibVolumeEdit,
      @NonNull LinearLayout llTxtx,
      @NonNull RelativeLayout rltImei,
      @NonNull TextViewFont txtImei) {
    this.rootView = rootView;
    this.activityCalibAutotxtImei = activityCalibAutotxtImei;
    this.activityCalibBackground = activityCalibBackground;
    this.activityCalibButtonClear = activityCalibButtonClear;
    this.activityCalibList = activityCalibList;
    this.activityCalibScrollview = activityCalibScrollview;
    this.activityCalibSubmit = activityCalibSubmit;
    this.activityCalibToolbar = activityCalibToolbar;
    this.activityCalibVolume = activityCalibVolume;
    this.activityCalibVolumeEdit = activityCalibVolumeEdit;
    this.llTxtx = llTxtx;
    this.rltImei = rltImei;
    this.txtImei = txtImei;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so bind gets the inflated root, not the parent. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_calib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalibBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the failed lookup.
    // If both the grid and txt_imei are absent, the grid is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.activity_calib_autotxt_imei;
      EditTextFont activityCalibAutotxtImei = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibAutotxtImei == null) {
        break missingId;
      }

      // No lookup or null check happens here, so this view can never be reported missing.
      // ViewBindings.findChildViewById searches only the root's descendants, so looking up the
      // root's own id would not find it.
      FrameLayout activityCalibBackground = (FrameLayout) rootView;

      id = R.id.activity_calib_button_clear;
      ImageView activityCalibButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibButtonClear == null) {
        break missingId;
      }

      id = R.id.activity_calib_list;
      ExpandableHeightGridView activityCalibList = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibList == null) {
        break missingId;
      }

      id = R.id.activity_calib_scrollview;
      ScrollView activityCalibScrollview = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibScrollview == null) {
        break missingId;
      }

      id = R.id.activity_calib_submit;
      TextViewFont activityCalibSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibSubmit == null) {
        break missingId;
      }

      id = R.id.activity_calib_toolbar;
      CustomToolbar activityCalibToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibToolbar == null) {
        break missingId;
      }

      id = R.id.activity_calib_volume;
      TextViewFont activityCalibVolume = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibVolume == null) {
        break missingId;
      }

      id = R.id.activity_calib_volume_edit;
      EditTextFont activityCalibVolumeEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityCalibVolumeEdit == null) {
        break missingId;
      }

      id = R.id.ll_txtx;
      LinearLayout llTxtx = ViewBindings.findChildViewById(rootView, id);
      if (llTxtx == null) {
        break missingId;
      }

      id = R.id.rlt_imei;
      RelativeLayout rltImei = ViewBindings.findChildViewById(rootView, id);
      if (rltImei == null) {
        break missingId;
      }

      id = R.id.txt_imei;
      TextViewFont txtImei = ViewBindings.findChildViewById(rootView, id);
      if (txtImei == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; rootView is passed both as the root and as
      // activityCalibBackground.
      return new ActivityCalibBinding((FrameLayout) rootView, activityCalibAutotxtImei,
          activityCalibBackground, activityCalibButtonClear, activityCalibList, activityCalibScrollview,
          activityCalibSubmit, activityCalibToolbar, activityCalibVolume, activityCalibVolumeEdit,
          llTxtx, rltImei, txtImei);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message. For example, the name ends in id/txt_imei when that
    // view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
