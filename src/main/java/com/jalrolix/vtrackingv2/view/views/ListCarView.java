/*
 * Holds a car list screen: a vertically stacked RecyclerView inside a pull-to-refresh layout, a
 * no-data text and a plain view looked up by the id view. initElementLayouts finds them and gives
 * the list its layout manager, and callers fill and toggle them through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ListCarView extends BaseView {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private TextViewFont mTxtNoData;
    private View mView;

    public ListCarView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mRecyclerView = findViewById(R.id.fragment_list_car_recycler_view);
        // The layout manager is set here so that an adapter attached later by a caller can lay out
        // rows at once; context is the inherited field.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mTxtNoData = findViewById(R.id.view_nodata_text);
        mSwipeLayout = findViewById(R.id.fragment_list_car_swipe_layout);
        mView = this.findViewById(R.id.view);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_list_car;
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

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * This swaps only the stored reference: the new list keeps whatever layout manager it already
     * had, because the one set in initElementLayouts stays on the old view.
     */
    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    public SwipeRefreshLayout getmSwipeLayout() {
        return mSwipeLayout;
    }

    public TextViewFont getmTxtNoData() {
        return mTxtNoData;
    }

    public View getmView() {
        return mView;
    }
}
