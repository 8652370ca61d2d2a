/*
 * Binds the report detail screen: a PDF display widget from the barteksc pdfviewer library, a
 * toolbar, and a no-report container with two texts. initElementLayouts assigns every field, and
 * the getters expose them. No values or events are set here, so loading a PDF and switching
 * between it and the no-report state is left to the code holding this view.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ReportDetailView extends BaseView {

    private PDFView mPdfView;
    private CustomToolbar mToolbar;
    /**
     * mTxtNoReport is typed as a LinearLayout, the container found at
     * fragment_report_ln_no_report, so it offers layout methods rather than setText.
     */
    private LinearLayout mTxtNoReport;
    private TextViewFont mTxtNoReportResult, mTxtSearchReport;
    public ReportDetailView(Context context) {
        super(context);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_report_detail;
    }

    @Override
    public void initElementLayouts() {
        mPdfView = findViewById(R.id.fragment_report_pdf_view);
        mTxtNoReport = findViewById(R.id.fragment_report_ln_no_report);
        mTxtNoReportResult = findViewById(R.id.fragment_report_noreport_text);
        mTxtSearchReport = findViewById(R.id.fragment_report_searchreport_text);
        mToolbar = findViewById(R.id.fragment_report_detail_toolbar);
    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    public PDFView getmPdfView() {
        return mPdfView;
    }

    public LinearLayout getmTxtNoReport() {
        return mTxtNoReport;
    }

    public TextViewFont getmTxtNoReportResult() {
        return mTxtNoReportResult;
    }

    public TextViewFont getmTxtSearchReport() {
        return mTxtSearchReport;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }
}
