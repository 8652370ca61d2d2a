/*
 * Holds the widgets of the calibration screen: an expandable-height grid, IMEI and volume inputs,
 * a submit control, a volume label, a scroll view, a clear-search icon, a background frame and a
 * toolbar. initElementLayouts binds them by id from the calibration layout, and the owning screen
 * reaches them through the getters to wire events and values, since the hooks here are empty.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.ExpandableHeightGridView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class CalibView extends BaseView {
    private ExpandableHeightGridView mExpandableHeightGridView;
    private EditTextFont mEdtImei, mEdtVolume;
    private TextViewFont mTxtSubmit, mTxtVolume;
    private ScrollView mScrollView;
    private TextViewFont mTxtSearch;
    private ImageView mClearSearch;
    private FrameLayout mBackground;
    private CustomToolbar mToolbar;
    private TextViewFont txt_imei;

    public CalibView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_calib;
    }

    @Override
    public void initElementLayouts() {
        // The grid is an ExpandableHeightGridView placed inside the ScrollView, so the scroll view
        // does the scrolling and not the grid.
        mExpandableHeightGridView = findViewById(R.id.activity_calib_list);
        mEdtImei = findViewById(R.id.activity_calib_autotxt_imei);
        mEdtVolume = findViewById(R.id.activity_calib_volume_edit);
        mTxtSubmit = findViewById(R.id.activity_calib_submit);
        mTxtVolume = findViewById(R.id.activity_calib_volume);
        mScrollView = findViewById(R.id.activity_calib_scrollview);
        // The clear icon and background frame are exposed so the owner can reset the IMEI search
        // and react to taps outside the inputs.
        mClearSearch = findViewById(R.id.activity_calib_button_clear);
        mBackground = findViewById(R.id.activity_calib_background);
        mToolbar = findViewById(R.id.activity_calib_toolbar);
        txt_imei = findViewById(R.id.txt_imei);
    }


    public ExpandableHeightGridView getmExpandableHeightGridView() {
        return mExpandableHeightGridView;
    }

    public EditTextFont getmEdtImei() {
        return mEdtImei;
    }

    public TextViewFont getmTxtSubmit() {
        return mTxtSubmit;
    }

    public EditTextFont getmEdtVolume() {
        return mEdtVolume;
    }

    public TextViewFont getmTxtVolume() {
        return mTxtVolume;
    }

    public ScrollView getmScrollView() {
        return mScrollView;
    }

    public ImageView getmClearSearch() {
        return mClearSearch;
    }

    public FrameLayout getmBackground() {
        return mBackground;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }
}
