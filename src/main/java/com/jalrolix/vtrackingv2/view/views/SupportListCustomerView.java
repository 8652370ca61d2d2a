/*
 * Binds the support customer list screen: a toolbar, a search field, a swipe-to-refresh container,
 * the list, a total-count label and a no-data text. setValue gives the list a vertical layout
 * manager. That order matters, because setValue dereferences the list field, which only
 * initElementLayouts assigns. No listeners are set here; callers wire refresh, search and adapter
 * through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class SupportListCustomerView extends BaseView {
    private CustomToolbar mToolbar;
    private RecyclerView mRecyclerView;
    private TextViewFont mTotalCustomer;
    private CarSearchAutocompletedView mSearchView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextViewFont mTxtNoData;
    public SupportListCustomerView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_support_listcustomers;
    }

    @Override
    public void initElementLayouts() {
        mToolbar = (CustomToolbar) findViewById(R.id.fragment_support_listcustomers_toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_support_listcustomers_recyclerview);
        mTotalCustomer = (TextViewFont) findViewById(R.id.fragment_support_listcustomer_total);
        mSearchView = (CarSearchAutocompletedView) findViewById(R.id.fragment_support_listcustomers_searchview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fragment_support_listcustomers_swipe_layout);
        // The no-data text uses view_nodata_text, an id without the fragment_support_listcustomers
        // prefix that every other lookup here has.
        mTxtNoData = (TextViewFont) findViewById(R.id.view_nodata_text);
    }

    @Override
    public void setValue() {
        // A LinearLayoutManager built from only a context stacks items vertically in one column.
        // Without a layout manager a RecyclerView lays out no items, so an adapter set by the
        // caller would show nothing.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void configHeaderBar() {

    }

    /**
     * Each getter returns the bound widget itself, so swipe state, total text and no-data
     * visibility are all driven from outside through these references.
     */
    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public TextViewFont getmTotalCustomer() {
        return mTotalCustomer;
    }

    public CarSearchAutocompletedView getmSearchView() {
        return mSearchView;
    }

    public SwipeRefreshLayout getmSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public TextViewFont getmTxtNoData() {
        return mTxtNoData;
    }
}
