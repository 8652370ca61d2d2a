/*
 * Backs the camera image screen: a two-column grid of images, a no-data message, a
 * swipe-to-refresh container and a date-time picker row. initElementLayouts binds these widgets
 * and sets the grid's layout manager. The owner uses the getters to fill and refresh the list, and
 * setmListUrls and getmListUrls keep the image URL list the screen works with. updateTimeFilter
 * writes a from/to range into the date and time labels. showFull opens a full-screen image
 * activity at a chosen position, using the context stored by the constructor.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.activities.ShowFullImageActivity;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.ArrayList;

public class CameraFragmentView extends BaseView {
    private RelativeLayout mLayoutDistance;
    private TextViewFont mTextCamera;
    private RelativeLayout mLayoutChoosing;
    private RelativeLayout mLayoutClose;
    private RelativeLayout mLayoutCalendar;
    private TextViewFont mTextTitle;
    private RecyclerView mRecyclerImage;
    private ArrayList<String> mListUrls;
    private Context mContext;
    private TextViewFont mTextNodata;
    private LinearLayout mLayoutDetailJourney;
    private TextViewFont mTextFromDate;
    private TextViewFont mTextFromTime;


    private TextViewFont mTextToDate;
    private TextViewFont mTextToTime;
    private LinearLayout mLayoutContainerJourney;
    private SwipeRefreshLayout mSwipeLayout;
    private TextViewFont mTxtChoseDateTime;
    private ImageView mImgDatetime;


    public CameraFragmentView(Context context) {
        super(context);
        // The constructor keeps the context so showFull can build and start its Intent later.
        mContext = context;
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_camera;
    }

    @Override
    public void initElementLayouts() {
        mTextNodata = findViewById(R.id.view_nodata_text);
        mRecyclerImage = findViewById(R.id.fragment_camera_recyclerview_camera);
        // A span count of 2 lays the images out two per row, filling rows left to right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerImage.setLayoutManager(gridLayoutManager);
        mSwipeLayout = findViewById(R.id.fragment_camera_swipe_layout);
        mTxtChoseDateTime = findViewById(R.id.fragment_camera_txt_datetime);
        mImgDatetime = findViewById(R.id.fragment_camera_img_datetime);
    }

    public RelativeLayout getmLayoutDistance() {
        return mLayoutDistance;
    }

    public TextViewFont getmTextCamera() {
        return mTextCamera;
    }

    public RelativeLayout getmLayoutChoosing() {
        return mLayoutChoosing;
    }

    public RelativeLayout getmLayoutClose() {
        return mLayoutClose;
    }

    public RelativeLayout getmLayoutCalendar() {
        return mLayoutCalendar;
    }

    public TextViewFont getmTextTitle() {
        return mTextTitle;
    }

    public RecyclerView getmRecyclerImage() {
        return mRecyclerImage;
    }

    /**
     * Stores the given list reference as it is, so later changes by the caller show up through
     * getmListUrls.
     */
    public void setmListUrls(ArrayList<String> mListUrls) {
        this.mListUrls = mListUrls;
    }

    public TextViewFont getmTextNodata() {
        return mTextNodata;
    }

    public LinearLayout getmLayoutDetailJourney() {
        return mLayoutDetailJourney;
    }

    public Context getmContext() {
        return mContext;
    }

    public TextViewFont getmTextFromDate() {
        return mTextFromDate;
    }

    public TextViewFont getmTextFromTime() {
        return mTextFromTime;
    }

    public TextViewFont getmTextToDate() {
        return mTextToDate;
    }

    public TextViewFont getmTextToTime() {
        return mTextToTime;
    }

    public LinearLayout getmLayoutContainerJourney() {
        return mLayoutContainerJourney;
    }

    public ArrayList<String> getmListUrls() {
        return mListUrls;
    }

    @Override
    public void configHeaderBar() {
    }


    @Override
    public void setEvent() {

    }

    public SwipeRefreshLayout getmSwipeLayout() {
        return mSwipeLayout;
    }

    @Override
    public void setValue() {

    }

    // Both arguments are expected as "date time", separated by a single space
    public void updateTimeFilter(String timeFrom, String timeTo) {
        // Each argument is split on spaces, and only the first two pieces are used: "X Y" gives
        // date X and time Y, and any further pieces are ignored. An argument with no space yields
        // one piece, so reading index 1 throws ArrayIndexOutOfBoundsException.
        String fromDate = timeFrom.split(" ")[0];
        String toDate = timeTo.split(" ")[0];
        String fromTime = timeFrom.split(" ")[1];
        String toTime = timeTo.split(" ")[1];
        mTextFromTime.setText(fromTime);
        mTextToTime.setText(toTime);
        mTextFromDate.setText(fromDate);
        mTextToDate.setText(toDate);
    }

    /**
     * Sends the whole URL list under "camera_url" and the starting index under
     * "current_image_pos", so the full-screen viewer can page through every image starting at the
     * one that was tapped.
     */
    private void showFull(int position, ArrayList<String> data) {
        Intent intent = new Intent(mContext, ShowFullImageActivity.class);
        intent.putExtra("camera_url", data);
        intent.putExtra("current_image_pos", position);
        mContext.startActivity(intent);
    }

    public TextViewFont getmTxtChoseDateTime() {
        return mTxtChoseDateTime;
    }

    public ImageView getmImgDatetime() {
        return mImgDatetime;
    }
}
