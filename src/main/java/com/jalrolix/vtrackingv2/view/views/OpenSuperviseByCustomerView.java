/*
 * Binds the widgets of the fragment_open_supervise_by_customer layout: a vertically scrolling list
 * inside a swipe-to-refresh container, a loading panel and a no-data text. initElementLayouts
 * looks each one up once, and the getters hand those same instances to the code that drives the
 * screen, which fills and toggles them. The header, event and value hooks do nothing here.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class OpenSuperviseByCustomerView extends BaseView {
    private  RecyclerView mListItem;
    private LinearLayout mLayoutLoading;
    private SwipeRefreshLayout mSwipeLayout;
    private TextViewFont mTextNodata;

    public OpenSuperviseByCustomerView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        // Each lookup casts to a concrete widget class, so an id given to a different widget type
        // fails with ClassCastException. A missing id makes findViewById return null, and the
        // setLayoutManager call below would then throw NullPointerException.
        mListItem = (RecyclerView)findViewById(R.id.fragment_open_supervise_by_customer_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mListItem.setLayoutManager(layoutManager);
        mLayoutLoading = (LinearLayout)findViewById(R.id.view_loading);
        mSwipeLayout = (SwipeRefreshLayout)findViewById(R.id.fragment_open_supervise_by_customer_swipe_layout);
        mTextNodata =(TextViewFont)findViewById(R.id.view_nodata_text);
    }

    public RecyclerView getmListItem() {
        return mListItem;
    }

    public LinearLayout getmLayoutLoading() {
        return mLayoutLoading;
    }

    public TextViewFont getmTextNodata() {
        return mTextNodata;
    }

    public SwipeRefreshLayout getmSwipeLayout() {
        return mSwipeLayout;
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_open_supervise_by_customer;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }
}
