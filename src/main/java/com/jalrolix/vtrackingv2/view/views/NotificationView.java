/*
 * Holds a notification list screen: a toolbar, a vertically stacked RecyclerView inside a
 * pull-to-refresh layout, a loading view and a no-data text. initElementLayouts finds each child
 * by id and gives the list its layout manager, and callers fill the list, stop refreshing and
 * toggle the no-data text through the getters.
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

public class NotificationView extends BaseView {
    private RecyclerView mListItem;
    private TextViewFont mTextNodata;
    private SwipeRefreshLayout mSwipeLayout;
    private LinearLayout mLayoutLoading;
    private CustomToolbar mToolbar;

    public NotificationView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mListItem = findViewById(R.id.fragment_notification_recyclerview);
        // The layout manager is set as soon as the list is found, so any adapter a caller attaches
        // later lays out rows at once; getContext() returns this view's own context.
        mListItem.setLayoutManager(new LinearLayoutManager(getContext()));
        // mLayoutLoading is cached here, but no method in this class reads or exposes it.
        mLayoutLoading = findViewById(R.id.view_loading);
        mSwipeLayout = findViewById(R.id.fragment_notification_swipe_layout);
        mTextNodata = findViewById(R.id.view_nodata_text);
        mToolbar = findViewById(R.id.fragment_notification_toolbar);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_notification;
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

    public RecyclerView getmListItem() {
        return mListItem;
    }

    public TextViewFont getmTextNodata() {
        return mTextNodata;
    }

    public SwipeRefreshLayout getmSwipeLayout() {
        return mSwipeLayout;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }
}
