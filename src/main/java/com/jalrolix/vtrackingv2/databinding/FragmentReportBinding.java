/*
 * Binds the views of the report screen layout to typed fields so callers avoid repeated id
 * lookups. A caller gets an instance from either inflate overload, which inflates
 * R.layout.fragment_report and hands the root to bind, or calls bind directly on a root it already
 * holds. bind resolves each required child by id in a fixed order and fails fast with the name of
 * the first missing id, so a returned binding has every field set. getRoot returns the same
 * FrameLayout that fragmentReportContainer holds, because the container is the layout root itself
 * rather than a child.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedViewReport;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and as getRoot's result; bind casts the root into this field rather
   * than looking up a child.
   */
  @NonNull
  public final FrameLayout fragmentReportContainer;

  @NonNull
  public final RelativeLayout fragmentReportLnInfo;

  @NonNull
  public final CarSearchAutocompletedViewReport fragmentReportSearch;

  @NonNull
  public final TextViewFont fragmentReportTextFromDate;

  @NonNull
  public final TextViewFont fragmentReportTextFromTime;

  @NonNull
  public final TextViewFont fragmentReportTextToDate;

  @NonNull
  public final TextViewFont fragmentReportTextToTime;

  @NonNull
  public final CustomToolbar fragmentReportToolbar;

  @NonNull
  public final TextViewFont fragmentReportTxtChooseFromDate;

  @NonNull
  public final TextViewFont fragmentReportTxtChooseToDate;

  @NonNull
  public final TextViewFont fragmentReportTxtType;

  @NonNull
  public final TextViewFont fragmentReportTxtViewReport;

  @NonNull
  public final LinearLayout llFormEnter;

  @NonNull
  public final LinearLayout llOnOffFormEnter;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only path to an instance, and bind has already checked every looked-up
   * argument for null.
   */
  private FragmentReportBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentReportContainer, @NonNull RelativeLayout fragmentReportLnInfo,
      @NonNull CarSearchAutocompletedViewReport fragmentReportSearch,
      @NonNull TextViewFont fragmentReportTextFromDate,
      @NonNull TextViewFont fragmentReportTextFromTime,
      @NonNull TextViewFont fragmentReportTextToDate,
      @NonNull TextViewFont fragmentReportTextToTime,
      @NonNull CustomToolbar fragmentReportToolbar,
      @NonNull TextViewFont fragmentReportTxtChooseFromDate,
      @NonNull TextViewFont fragmentReportTxtChooseToDate,
      @NonNull TextViewFont fragmentReportTxtType,
      @NonNull TextViewFont fragmentReportTxtViewReport, @NonNull LinearLayout llFormEnter,
      @NonNull LinearLayout llOnOffFormEnter, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentReportContainer = fragmentReportContainer;
    this.fragmentReportLnInfo = fragmentReportLnInfo;
    this.fragmentReportSearch = fragmentReportSearch;
    this.fragmentReportTextFromDate = fragmentReportTextFromDate;
    this.fragmentReportTextFromTime = fragmentReportTextFromTime;
    this.fragmentReportTextToDate = fragmentReportTextToDate;
    this.fragmentReportTextToTime = fragmentReportTextToTime;
    this.fragmentReportToolbar = fragmentReportToolbar;
    this.fragmentReportTxtChooseFromDate = fragmentReportTxtChooseFromDate;
    this.fragmentReportTxtChooseToDate = fragmentReportTxtChooseToDate;
    this.fragmentReportTxtType = fragmentReportTxtType;
    this.fragmentReportTxtViewReport = fragmentReportTxtViewReport;
    this.llFormEnter = llFormEnter;
    this.llOnOffFormEnter = llOnOffFormEnter;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to one itself.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent still supplies layout
    // params, but inflate then returns the layout root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands at the error path with id
    // still holding the lookup that failed.
    missingId: {
      // The root is taken as the container before any lookup; a root that is not a FrameLayout
      // throws ClassCastException here rather than reaching the missing-id error.
      FrameLayout fragmentReportContainer = (FrameLayout) rootView;

      // Lookups run in a fixed order and stop at the first null, so only the earliest missing id
      // is reported even if several are absent. findChildViewById returns the type of the
      // receiving variable, so a view of the wrong class under a matching id fails with
      // ClassCastException.
      id = R.id.fragment_report_ln_info;
      RelativeLayout fragmentReportLnInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportLnInfo == null) {
        break missingId;
      }

      id = R.id.fragment_report_search;
      CarSearchAutocompletedViewReport fragmentReportSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportSearch == null) {
        break missingId;
      }

      id = R.id.fragment_report_text_from_date;
      TextViewFont fragmentReportTextFromDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTextFromDate == null) {
        break missingId;
      }

      id = R.id.fragment_report_text_from_time;
      TextViewFont fragmentReportTextFromTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTextFromTime == null) {
        break missingId;
      }

      id = R.id.fragment_report_text_to_date;
      TextViewFont fragmentReportTextToDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTextToDate == null) {
        break missingId;
      }

      id = R.id.fragment_report_text_to_time;
      TextViewFont fragmentReportTextToTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTextToTime == null) {
        break missingId;
      }

      id = R.id.fragment_report_toolbar;
      CustomToolbar fragmentReportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportToolbar == null) {
        break missingId;
      }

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

      id = R.id.fragment_report_txt_type;
      TextViewFont fragmentReportTxtType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTxtType == null) {
        break missingId;
      }

      id = R.id.fragment_report_txt_view_report;
      TextViewFont fragmentReportTxtViewReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportTxtViewReport == null) {
        break missingId;
      }

      id = R.id.ll_form_enter;
      LinearLayout llFormEnter = ViewBindings.findChildViewById(rootView, id);
      if (llFormEnter == null) {
        break missingId;
      }

      id = R.id.ll_on_off_form_enter;
      LinearLayout llOnOffFormEnter = ViewBindings.findChildViewById(rootView, id);
      if (llOnOffFormEnter == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is passed twice, once as
      // rootView and once as the container cast above.
      return new FragmentReportBinding((FrameLayout) rootView, fragmentReportContainer,
          fragmentReportLnInfo, fragmentReportSearch, fragmentReportTextFromDate,
          fragmentReportTextFromTime, fragmentReportTextToDate, fragmentReportTextToTime,
          fragmentReportToolbar, fragmentReportTxtChooseFromDate, fragmentReportTxtChooseToDate,
          fragmentReportTxtType, fragmentReportTxtViewReport, llFormEnter, llOnOffFormEnter, view);
    }
    // Example: if fragment_report_text_to_date is absent, id still holds
    // R.id.fragment_report_text_to_date, getResourceName turns it into a
    // package:id/fragment_report_text_to_date string, and the exception message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
