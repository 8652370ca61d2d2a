/*
 * Holds a video list screen: a toolbar, a vertically stacked RecyclerView, a pull-to-refresh
 * layout, a container view and a no-data text. initElementLayouts finds each child by id and
 * attaches a LinearLayoutManager to the list before any adapter arrives, and callers fill the
 * list, stop the refresh spinner and switch between the data container and the no-data text
 * through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ListVideoView extends BaseView {
    private RecyclerView mListTraining;
    private CustomToolbar mToolbar;
    private TextViewFont mTxtNoData;
    private LinearLayout mLnData;
    private SwipeRefreshLayout mSwipeRefresh;

    public ListVideoView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mListTraining = findViewById(R.id.fragment_listvideos_recyclerview);
        // Without a layout manager the RecyclerView lays out no rows even after an adapter is set,
        // so this step must stay in the setup.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mListTraining.setLayoutManager(layoutManager);
        mToolbar = findViewById(R.id.fragment_listvideos_toolbar);
        mTxtNoData = findViewById(R.id.view_nodata_text);
        // mLnData is a separate container from the list, so callers can hide or show it as a
        // whole, for example against mTxtNoData when no items arrive.
        mLnData = findViewById(R.id.fragment_listvideos_ln);
        mSwipeRefresh = findViewById(R.id.fragment_listvideos_swipe_layout);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_listvideos;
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

    public RecyclerView getmListTraining() {
        return mListTraining;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public TextViewFont getmTxtNoData() {
        return mTxtNoData;
    }

    public LinearLayout getmLnData() {
        return mLnData;
    }

    public SwipeRefreshLayout getmSwipeRefresh() {
        return mSwipeRefresh;
    }
}
