/*
 * Screen for requesting a report: it finds the toolbar, the report-type text, the start and end
 * date and time pickers, the empty-report panel, the form container, the view-report button area
 * and a licence-plate search box inside the fragment_report layout. Views are looked up by id in
 * initElementLayouts, and setValue then fills in the toolbar title. Outside code drives the screen
 * through the getters, reading the pickers and toggling the panels. Since every lookup is a child
 * search by id, the fields stay null until the layout returned by getViewLayout is in place and
 * initElementLayouts has run.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedViewReport;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ReportView extends BaseView {
    private TextViewFont mTxtReportType;
    private TextViewFont mTxtTime;
    private LinearLayout mTxtNoReport;
    private LinearLayout mLnChooseTime;
    private LinearLayout mEnterForm;
    private TextViewFont txtChooseStartDate;
    private TextViewFont txtChooseEndDate;
    private TextViewFont mTxtViewReport;
    private TextViewFont mTxtChooseStartTime;
    private TextViewFont mTxtChooseEndTime;

    private RelativeLayout rltViewReport;
    private CustomToolbar mToolbar;
    private CarSearchAutocompletedViewReport mSearchView;

    public ReportView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_report;
    }

    @Override
    public void initElementLayouts() {
        mToolbar = findViewById(R.id.fragment_report_toolbar);
        mTxtReportType = findViewById(R.id.fragment_report_txt_type);
        mTxtNoReport = findViewById(R.id.fragment_report_ln_no_report);
        mEnterForm = findViewById(R.id.ll_form_enter);
        mTxtViewReport = findViewById(R.id.fragment_report_txt_view_report);
        txtChooseStartDate = findViewById(R.id.fragment_report_text_from_date);
        txtChooseEndDate = findViewById(R.id.fragment_report_text_to_date);
        mTxtChooseStartTime = findViewById(R.id.fragment_report_text_from_time);
        mTxtChooseEndTime = findViewById(R.id.fragment_report_text_to_time);
        rltViewReport = findViewById(R.id.fragment_report_rlt_view_report);
        mSearchView = findViewById(R.id.fragment_report_search);
        // Sets the hint on the text field inside the search widget rather than on the widget
        // itself. It reads mSearchView from the line above, so it must stay after that lookup or
        // it fails on a null reference.
        mSearchView.getmEdtSearch().setHint(context.getResources().getString(R.string.enter_license));
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setValue() {
        // mToolbar is only assigned in initElementLayouts, so this call needs that method to have
        // run first.
        mToolbar.setTitleText(context.getResources().getString(R.string.report));
    }

    @Override
    public void setEvent() {

    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    /**
     * Only replaces the stored reference; the toolbar already in the layout is neither removed nor
     * swapped, so the new object must already be shown somewhere to be seen.
     */
    public void setmToolbar(CustomToolbar mToolbar) {
        this.mToolbar = mToolbar;
    }

    public TextViewFont getmTxtReportType() {
        return mTxtReportType;
    }


    public TextViewFont getmTxtTime() {
        return mTxtTime;
    }

    public LinearLayout getmTxtNoReport() {
        return mTxtNoReport;
    }

    public LinearLayout getmLnChooseTime() {
        return mLnChooseTime;
    }

    public LinearLayout getmEnterForm() {
        return mEnterForm;
    }

    public TextViewFont getTxtChooseStartDate() {
        return txtChooseStartDate;
    }

    public TextViewFont getTxtChooseEndDate() {
        return txtChooseEndDate;
    }

    public TextViewFont getmTxtViewReport() {
        return mTxtViewReport;
    }

    public RelativeLayout getRltViewReport() {
        return rltViewReport;
    }

    public CarSearchAutocompletedViewReport getmSearchView() {
        return mSearchView;
    }

    public TextViewFont getmTxtChooseStartTime() {
        return mTxtChooseStartTime;
    }

    public TextViewFont getmTxtChooseEndTime() {
        return mTxtChooseEndTime;
    }
}
