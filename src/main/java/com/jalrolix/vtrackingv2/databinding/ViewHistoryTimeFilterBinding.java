/*
 * Inflates or wraps the view_history_time_filter layout, rooted at a RelativeLayout, and exposes
 * thirteen required children: eleven TextViewFont views and two LinearLayouts. Both inflate
 * overloads end in bind, which resolves each id below the root in field declaration order. bind
 * stops at the first null and throws with that id's resource name; otherwise it passes all
 * thirteen views to the private constructor in the same order. getRoot returns the root, which is
 * not itself one of the thirteen fields.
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

public final class ViewHistoryTimeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two fragment_report ids are resolved first, so a layout lacking one of them reports it
   * even when later views are also absent.
   */
  @NonNull
  public final TextViewFont fragmentReportTxtChooseFromDate;

  @NonNull
  public final TextViewFont fragmentReportTxtChooseToDate;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterButtonAgree;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterButtonCancel;

  /**
   * Typed as LinearLayout while most of its neighbours are TextViewFont. The lookup result is
   * assigned with this type, so a view of another class under this id throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final LinearLayout viewHistoryTimeFilterLayoutFilterMain;

  @NonNull
  public final LinearLayout viewHistoryTimeFilterLayoutSubmit;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterTextError;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterTextFromDate;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterTextFromTime;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterTextGuide;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterTextTitle;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterTextToDate;

  @NonNull
  public final TextViewFont viewHistoryTimeFilterTextToTime;

  /**
   * Parameters arrive in exactly the order bind passes them. Because eleven of them share the
   * TextViewFont type, swapping two arguments would still compile and would put each view in the
   * other's field.
   */
  private ViewHistoryTimeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewFont fragmentReportTxtChooseFromDate,
      @NonNull TextViewFont fragmentReportTxtChooseToDate,
      @NonNull TextViewFont viewHistoryTimeFilterButtonAgree,
      @NonNull TextViewFont viewHistoryTimeFilterButtonCancel,
      @NonNull LinearLayout viewHistoryTimeFilterLayoutFilterMain,
      @NonNull LinearLayout viewHistoryTimeFilterLayoutSubmit,
      @NonNull TextViewFont viewHistoryTimeFilterTextError,
      @NonNull TextViewFont viewHistoryTimeFilterTextFromDate,
      @NonNull TextViewFont viewHistoryTimeFilterTextFromTime,
      @NonNull TextViewFont viewHistoryTimeFilterTextGuide,
      @NonNull TextViewFont viewHistoryTimeFilterTextTitle,
      @NonNull TextViewFont viewHistoryTimeFilterTextToDate,
      @NonNull TextViewFont viewHistoryTimeFilterTextToTime) {
    this.rootView = rootView;
    this.fragmentReportTxtChooseFromDate = fragmentReportTxtChooseFromDate;
    this.fragmentReportTxtChooseToDate = fragmentReportTxtChooseToDate;
    this.viewHistoryTimeFilterButtonAgree = viewHistoryTimeFilterButtonAgree;
    this.viewHistoryTimeFilterButtonCancel = viewHistoryTimeFilterButtonCancel;
    this.viewHistoryTimeFilterLayoutFilterMain = viewHistoryTimeFilterLayoutFilterMain;
    this.viewHistoryTimeFilterLayoutSubmit = viewHistoryTimeFilterLayoutSubmit;
    this.viewHistoryTimeFilterTextError = viewHistoryTimeFilterTextError;
    this.viewHistoryTimeFilterTextFromDate = viewHistoryTimeFilterTextFromDate;
    this.viewHistoryTimeFilterTextFromTime = viewHistoryTimeFilterTextFromTime;
    this.viewHistoryTimeFilterTextGuide = viewHistoryTimeFilterTextGuide;
    this.viewHistoryTimeFilterTextTitle = viewHistoryTimeFilterTextTitle;
    this.viewHistoryTimeFilterTextToDate = viewHistoryTimeFilterTextToDate;
    this.viewHistoryTimeFilterTextToTime = viewHistoryTimeFilterTextToTime;
  }

  /**
   * Returns the RelativeLayout passed to the constructor: the object cast in bind and, when
   * inflate attached it, the one added to parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only lends layout parameters and the
    // addView below does the attaching. That addView requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_history_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryTimeFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Thirteen lookups follow the same pattern of set id, search, break on null. The block ends
    // only by the return or by a break, so reaching the code after it means a lookup failed.
    missingId: {
      id = R.id.fragment_report_txt_choose_from_date;
      TextViewFont fragmentReportTxtChooseFromDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTxtChooseFromDate == null) {
        break missingId;
      }

      id = R.id.fragment_report_txt_choose_to_date;
      TextViewFont fragmentReportTxtChooseToDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTxtChooseToDate == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_button_agree;
      TextViewFont viewHistoryTimeFilterButtonAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterButtonAgree == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_button_cancel;
      TextViewFont viewHistoryTimeFilterButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterButtonCancel == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_layout_filter_main;
      LinearLayout viewHistoryTimeFilterLayoutFilterMain = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterLayoutFilterMain == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_layout_submit;
      LinearLayout viewHistoryTimeFilterLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterLayoutSubmit == null) {
        break missingId;
      }

      // From here seven TextViewFont lookups run in a row, so a missing text_error view is
      // reported before any of the from or to date and time views.
      id = R.id.view_history_time_filter_text_error;
      TextViewFont viewHistoryTimeFilterTextError = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterTextError == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_text_from_date;
      TextViewFont viewHistoryTimeFilterTextFromDate = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterTextFromDate == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_text_from_time;
      TextViewFont viewHistoryTimeFilterTextFromTime = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterTextFromTime == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_text_guide;
      TextViewFont viewHistoryTimeFilterTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterTextGuide == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_text_title;
      TextViewFont viewHistoryTimeFilterTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterTextTitle == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_text_to_date;
      TextViewFont viewHistoryTimeFilterTextToDate = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterTextToDate == null) {
        break missingId;
      }

      id = R.id.view_history_time_filter_text_to_time;
      TextViewFont viewHistoryTimeFilterTextToTime = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTimeFilterTextToTime == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup, so a wrongly typed root is detected only
      // once all thirteen children have been found.
      return new ViewHistoryTimeFilterBinding((RelativeLayout) rootView,
          fragmentReportTxtChooseFromDate, fragmentReportTxtChooseToDate,
          viewHistoryTimeFilterButtonAgree, viewHistoryTimeFilterButtonCancel,
          viewHistoryTimeFilterLayoutFilterMain, viewHistoryTimeFilterLayoutSubmit,
          viewHistoryTimeFilterTextError, viewHistoryTimeFilterTextFromDate,
          viewHistoryTimeFilterTextFromTime, viewHistoryTimeFilterTextGuide,
          viewHistoryTimeFilterTextTitle, viewHistoryTimeFilterTextToDate,
          viewHistoryTimeFilterTextToTime);
    }
    // For example, if both the cancel and the submit views are absent, id last held
    // view_history_time_filter_button_cancel, so the message ends with
    // id/view_history_time_filter_button_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
