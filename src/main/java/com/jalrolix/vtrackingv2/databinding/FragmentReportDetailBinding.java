/*
 * Binds the report detail layout, whose root is a LinearLayout, to typed fields including a
 * PDFView and the panels and texts around it. Both inflate overloads inflate
 * R.layout.fragment_report_detail and pass the root to bind, which looks up seven required
 * children by id in order and throws on the first one absent. Unlike the report screen binding, no
 * field aliases the root, so getRoot is the only handle on the LinearLayout itself.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar fragmentReportDetailToolbar;

  @NonNull
  public final LinearLayout fragmentReportLnNoReport;

  @NonNull
  public final TextViewFont fragmentReportNoreportText;

  /**
   * Comes from the com.github.barteksc pdfviewer library; it is looked up like the other children
   * and must exist for bind to succeed.
   */
  @NonNull
  public final PDFView fragmentReportPdfView;

  @NonNull
  public final RelativeLayout fragmentReportRltViewReport;

  @NonNull
  public final TextViewFont fragmentReportSearchreportText;

  @NonNull
  public final LinearLayout llOnOffFormSearch;

  /**
   * Private, reached only from bind after all seven lookups returned non-null.
   */
  private FragmentReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar fragmentReportDetailToolbar,
      @NonNull LinearLayout fragmentReportLnNoReport,
      @NonNull TextViewFont fragmentReportNoreportText, @NonNull PDFView fragmentReportPdfView,
      @NonNull RelativeLayout fragmentReportRltViewReport,
      @NonNull TextViewFont fragmentReportSearchreportText,
      @NonNull LinearLayout llOnOffFormSearch) {
    this.rootView = rootView;
    this.fragmentReportDetailToolbar = fragmentReportDetailToolbar;
    this.fragmentReportLnNoReport = fragmentReportLnNoReport;
    this.fragmentReportNoreportText = fragmentReportNoreportText;
    this.fragmentReportPdfView = fragmentReportPdfView;
    this.fragmentReportRltViewReport = fragmentReportRltViewReport;
    this.fragmentReportSearchreportText = fragmentReportSearchreportText;
    this.llOnOffFormSearch = llOnOffFormSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value while still
    // using parent for layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_report_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block leaves id at the failed lookup and falls through to the error
    // path below.
    missingId: {
      // The first missing id in this order is the one reported; later ones are never checked.
      id = R.id.fragment_report_detail_toolbar;
      CustomToolbar fragmentReportDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportDetailToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_report_ln_no_report;
      LinearLayout fragmentReportLnNoReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportLnNoReport == null) {
        break missingId;
      }

      id = R.id.fragment_report_noreport_text;
      TextViewFont fragmentReportNoreportText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportNoreportText == null) {
        break missingId;
      }

      id = R.id.fragment_report_pdf_view;
      PDFView fragmentReportPdfView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportPdfView == null) {
        break missingId;
      }

      id = R.id.fragment_report_rlt_view_report;
      RelativeLayout fragmentReportRltViewReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportRltViewReport == null) {
        break missingId;
      }

      id = R.id.fragment_report_searchreport_text;
      TextViewFont fragmentReportSearchreportText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReportSearchreportText == null) {
        break missingId;
      }

      id = R.id.ll_on_off_form_search;
      LinearLayout llOnOffFormSearch = ViewBindings.findChildViewById(rootView, id);
      if (llOnOffFormSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a root of another class
      // throws ClassCastException instead of the missing-id error.
      return new FragmentReportDetailBinding((LinearLayout) rootView, fragmentReportDetailToolbar,
          fragmentReportLnNoReport, fragmentReportNoreportText, fragmentReportPdfView,
          fragmentReportRltViewReport, fragmentReportSearchreportText, llOnOffFormSearch);
    }
    // getResourceName turns the int id into a package:id/name string, e.g. a missing PDFView gives
    // a message ending in id/fragment_report_pdf_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
