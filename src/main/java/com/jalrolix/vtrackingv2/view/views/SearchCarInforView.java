/*
 * Vehicle-information search screen: a search box, a toolbar, a result list, a no-data text and a
 * loading panel from fragment_search_car_infor. initElementLayouts finds the views and gives the
 * list a vertical layout manager. setValue then sets the search hint and hides its search icon.
 * Outside code swaps between results, no-data text and loading panel through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class SearchCarInforView extends BaseView {

    private CarSearchAutocompletedView mSearchView;
    private CustomToolbar mCustomToolbar;
    private RecyclerView mRecyclerView;
    private TextViewFont mTextNodata;
    private LinearLayout mLayoutLoading;

    public SearchCarInforView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_search_car_infor;
    }

    @Override
    public void initElementLayouts() {
        mSearchView = (CarSearchAutocompletedView) findViewById(R.id.fragment_search_car_infor_autocompletedview);
        mCustomToolbar = (CustomToolbar) findViewById(R.id.fragment_search_car_infor_toolbar);

        // The no-data text and loading panel use the generic view_nodata_text and view_loading ids
        // rather than screen-specific ones.
        mTextNodata = (TextViewFont) findViewById(R.id.view_nodata_text);
        mLayoutLoading = (LinearLayout) findViewById(R.id.view_loading);

        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_search_car_infor_recyclerview);
        // Without a layout manager the RecyclerView would show no rows; this gives a single
        // vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void configHeaderBar() {
    }

    @Override
    public void setValue() {
        // Uses mSearchView from initElementLayouts, so setValue must run after it or this fails on
        // a null reference.
        mSearchView.setHint(getResources().getString(R.string.enter_transport_license));
        mSearchView.hideDrawableSearch();
    }

    @Override
    public void setEvent() {
    }

    /**
     * GONE removes the search box from layout, so the views below move up into its space, unlike
     * INVISIBLE, which keeps the gap.
     */
    public void hideSearchView() {
        mSearchView.setVisibility(GONE);
    }

    public CarSearchAutocompletedView getmSearchView() {
        return mSearchView;
    }

    public CustomToolbar getmCustomToolbar() {
        return mCustomToolbar;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public TextViewFont getmTextNodata() {
        return mTextNodata;
    }

    public LinearLayout getmLayoutLoading() {
        return mLayoutLoading;
    }
}
