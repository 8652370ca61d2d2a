/*
 * Looks up the widgets of the fragment_warning_run_out_of_money layout and exposes each through a
 * getter for outside code to drive. The widgets are a list with loading, header, total and no-data
 * views, a car search field, a swipe-refresh container, a toolbar and a car-lost text. Of the
 * setup hooks only setValue does work: it puts the license-entry hint on the search field. Fields
 * are assigned only in initElementLayouts, so the getters return null before it runs.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class WarningRunOutOfMoneyView extends BaseView {
    private RecyclerView mListItem;
    /**
     * Both containers are declared on one line; mLayoutLoading is found by the shared view_loading
     * id rather than a layout-prefixed one.
     */
    private LinearLayout mLayoutLoading, mLayoutHeader;
    private CarSearchAutocompletedView mSearchView;
    private TextViewFont mTextTotal, mTextNodata;
    private SwipeRefreshLayout mSwipeLayout;
    private CustomToolbar mToolbar;
    private TextViewFont mTxtCarLost;

    public WarningRunOutOfMoneyView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mListItem = (RecyclerView) findViewById(R.id.fragment_warning_run_out_of_money_recyclerview);
        // The layout manager is set right after lookup, so the list can lay out rows as soon as an
        // adapter is attached.
        mListItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mLayoutLoading = (LinearLayout) findViewById(R.id.view_loading);
        mLayoutHeader = (LinearLayout) findViewById(R.id.fragment_warning_run_out_of_money_header);
        mSearchView = (CarSearchAutocompletedView) findViewById(R.id.fragment_warning_run_out_of_money_edittext_search);
        mTextTotal = (TextViewFont) findViewById(R.id.fragment_warning_run_out_of_money_text_total);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.fragment_warning_run_out_of_money_swipe_layout);
        mTextNodata = (TextViewFont) findViewById(R.id.view_nodata_text);
        mToolbar = (CustomToolbar) findViewById(R.id.fragment_warning_run_out_of_money_toolbar);
        mTxtCarLost = (TextViewFont) findViewById(R.id.fragment_payment_car_lost_text_right);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_warning_run_out_of_money;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {
        // Reads mSearchView, so this must run after initElementLayouts; called earlier it throws a
        // NullPointerException.
        mSearchView.setHint(getContext().getString(R.string.enter_license));
    }

    public TextViewFont getmTxtCarLost() {
        return mTxtCarLost;
    }

    public RecyclerView getmListItem() {
        return mListItem;
    }

    public LinearLayout getmLayoutLoading() {
        return mLayoutLoading;
    }

    public CarSearchAutocompletedView getmSearchView() {
        return mSearchView;
    }

    public TextViewFont getmTextTotal() {
        return mTextTotal;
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

    public LinearLayout getmLayoutHeader() {
        return mLayoutHeader;
    }
}
