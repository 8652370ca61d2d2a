/*
 * Holds the widgets of a journey history screen: a period list, a progress widget, a summary panel
 * with speed, time, date and total distance, a detail panel with its own list, from/to dates and
 * times and a distance, a map container and a loading indicator. initElementLayouts caches them by
 * id, and setValue wires the detail panel's close button, which hides the detail list, shows the
 * summary panel, re-enables the period list and resets the map padding. updateInforViewDetail
 * fills the detail texts, and the other widgets reach callers through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.HistoryProgress;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;
import com.wang.avi.AVLoadingIndicatorView;

public class HistoryFragmentView extends BaseView {
    private RecyclerView mPeriodRecyclerView;
    private HistoryProgress mHistoryProcess;
    private RelativeLayout mLayoutUpdateTime;
    private LinearLayout mLayoutDetailJourney;
    private LinearLayout mLayoutListDetailJourney;
    private TextViewFont mTextSpeed;
    private TextViewFont mTextTime;
    private TextViewFont mTextDate;
    /**
     * mTextDistance is the summary panel's total and is filled by callers through its getter;
     * mTextDistanceDetail belongs to the detail panel and is written only by
     * updateInforViewDetail.
     */
    private TextViewFont mTextDistance, mTextDistanceDetail;
    private RecyclerView mRecyclerJourney;
    private TextViewFont mTextTimeFrom;
    private TextViewFont mTextTimeTo;
    private TextViewFont mTextDateFrom;
    private TextViewFont mTextDateTo;
    private RelativeLayout mLayoutClose;
    private FrameLayout mLayoutMap;
    private AVLoadingIndicatorView mAvpr;


    public HistoryFragmentView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mPeriodRecyclerView = findViewById(R.id.fragment_history_recyclerview);
        mHistoryProcess = findViewById(R.id.fragment_history_progress);

        mLayoutUpdateTime = findViewById(R.id.fragment_history_layout_update_journey);
        mLayoutDetailJourney = findViewById(R.id.fragment_history_layout_detail_journey);
        mLayoutListDetailJourney = findViewById(R.id.fragment_history_layout_list_detail_journey);
        mTextSpeed = findViewById(R.id.view_journey_update_time_text_speed);
        mTextTime = findViewById(R.id.view_journey_update_time_text_time);
        mTextDate = findViewById(R.id.view_journey_update_time_text_date);
        mTextDistance = findViewById(R.id.view_journey_update_time_text_total_distance);

        mLayoutClose = findViewById(R.id.view_detail_journey_layout_close);
        mRecyclerJourney = findViewById(R.id.view_detail_journey_recyclerview);

        mTextTimeFrom = findViewById(R.id.view_detail_journey_text_time_from);
        mTextTimeTo = findViewById(R.id.view_detail_journey_text_time_to);
        mTextDateFrom = findViewById(R.id.view_detail_journey_text_date_from);
        mTextDateTo = findViewById(R.id.view_detail_journey_text_date_to);
        mTextDistanceDetail = findViewById(R.id.view_detail_journey_text_distance);

        mLayoutMap = findViewById(R.id.fragment_history_layout_map);
        mAvpr = findViewById(R.id.av_pr);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_history;
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {
        // The close listener exists only after both initElementLayouts and setValue have run;
        // calling setValue first throws because mLayoutClose is still null.
        mLayoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutListDetailJourney.setVisibility(GONE);
                mLayoutUpdateTime.setVisibility(VISIBLE);
                // The period list is only re-enabled here and never disabled in this class, so
                // whichever code opens the detail panel controls that state.
                mPeriodRecyclerView.setEnabled(true);
                // Converts 10 dp to pixels by screen density and truncates to int: at density 2.0
                // this gives 20 px, at 1.5 it gives 15 px, and the same value is applied to all
                // four sides of the map container.
                int padding16To5 = (int) (10 * getContext().getResources().getDisplayMetrics().density);
                mLayoutMap.setPadding(padding16To5, padding16To5, padding16To5, padding16To5);
            }
        });
    }

    public RecyclerView getmPeriodRecyclerView() {
        return mPeriodRecyclerView;
    }

    public HistoryProgress getmHistoryProcess() {
        return mHistoryProcess;
    }

    public RelativeLayout getmLayoutUpdateTime() {
        return mLayoutUpdateTime;
    }

    public LinearLayout getmLayoutDetailJourney() {
        return mLayoutDetailJourney;
    }

    public TextViewFont getmTextSpeed() {
        return mTextSpeed;
    }

    public TextViewFont getmTextTime() {
        return mTextTime;
    }

    public TextViewFont getmTextDate() {
        return mTextDate;
    }

    public TextViewFont getmTextDistance() {
        return mTextDistance;
    }

    public RecyclerView getmRecyclerJourney() {
        return mRecyclerJourney;
    }

    /**
     * Splits each of from and to at single spaces, taking part 0 as the date and part 1 as the
     * time; "a b" yields date "a" and time "b", anything after a second space is ignored, two
     * spaces in a row make the time empty, a string without a space throws
     * ArrayIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public void updateInforViewDetail(String from, String to, double distance){
        String dateFrom = from.split(" ")[0];
        String dateTo = to.split(" ")[0];
        String timeFrom = from.split(" ")[1];
        String timeTo = to.split(" ")[1];
        mTextTimeFrom.setText(timeFrom);
        mTextTimeTo.setText(timeTo);
        mTextDateFrom.setText(dateFrom);
        mTextDateTo.setText(dateTo);
        // The double goes through Java's default string conversion with no rounding or fixed
        // decimals, so 12.5 shows as "12.5 Km" and 3 shows as "3.0 Km".
        mTextDistanceDetail.setText(distance + " Km");
    }

    public AVLoadingIndicatorView getmAvpr() {
        return mAvpr;
    }
}
