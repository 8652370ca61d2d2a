/*
 * Exposes the widgets of the journey detail screen and fills its from/to date, time and distance
 * labels from two date-time strings and a distance. initElementLayouts assigns the recycler, the
 * from/to labels, the distance label and the toolbar by id. updateInforViewDetail writes into
 * those labels, so it must run after initElementLayouts.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class DetailJourneyView extends BaseView {

    private RecyclerView mRecyclerJourney;
    private TextViewFont mTextSpeed;
    private TextViewFont mTextTime;
    private TextViewFont mTextDate;
    private TextViewFont mTextDistance;
    private TextViewFont mTextTimeFrom;
    private TextViewFont mTextTimeTo;
    private TextViewFont mTextDateFrom;
    private TextViewFont mTextDateTo;
    private TextViewFont mTextDistanceDetail;
    private CustomToolbar mToolbar;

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

    public TextViewFont getmTextTimeFrom() {
        return mTextTimeFrom;
    }

    public TextViewFont getmTextTimeTo() {
        return mTextTimeTo;
    }

    public TextViewFont getmTextDateFrom() {
        return mTextDateFrom;
    }

    public TextViewFont getmTextDateTo() {
        return mTextDateTo;
    }

    public TextViewFont getmTextDistanceDetail() {
        return mTextDistanceDetail;
    }


    public RecyclerView getmRecyclerJourney() {
        return mRecyclerJourney;
    }

    /**
     * Each argument is split on single spaces: the part before the first space is the date, the
     * part after it is the time, and anything after a second space is dropped. An argument with no
     * space throws ArrayIndexOutOfBoundsException at index 1, after the date parts are taken but
     * before any label is set.
     */
    public void updateInforViewDetail(String dateTimeFrom, String dateTimeTo, double distanse) {
        String dateFrom = dateTimeFrom.split(" ")[0];
        String dateTo = dateTimeTo.split(" ")[0];
        String timeFrom = dateTimeFrom.split(" ")[1];
        String timeTo = dateTimeTo.split(" ")[1];
        mTextTimeFrom.setText(timeFrom);
        mTextTimeTo.setText(timeTo);
        // replace changes every hyphen, not just the first, so a date part "a-b-c" is shown as
        // "a/b/c".
        mTextDateFrom.setText(dateFrom.replace("-", "/"));
        mTextDateTo.setText(dateTo.replace("-", "/"));
        // Concatenating a double uses Double.toString, so 12.5 shows as "12.5 Km" and 3 shows as
        // "3.0 Km"; no rounding is applied here.
        mTextDistanceDetail.setText(distanse + " Km");
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public DetailJourneyView(Context context) {
        super(context);
    }


    @Override
    public int getViewLayout() {
        return R.layout.activity_journey_detail;
    }

    @Override
    public void initElementLayouts() {
        mRecyclerJourney = findViewById(R.id.view_detail_journey_recyclerview);
        mTextTimeFrom = findViewById(R.id.view_detail_journey_text_time_from);
        mTextTimeTo = findViewById(R.id.view_detail_journey_text_time_to);
        mTextDateFrom = findViewById(R.id.view_detail_journey_text_date_from);
        mTextDateTo = findViewById(R.id.view_detail_journey_text_date_to);
        mTextDistanceDetail = findViewById(R.id.view_detail_journey_text_distance);
        mToolbar = findViewById(R.id.activity_journey_detail_toolbar);

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }

    @Override
    public void configHeaderBar() {

    }
}
