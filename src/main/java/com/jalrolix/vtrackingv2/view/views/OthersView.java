/*
 * Sets up the fragment_others screen: a toolbar and a RecyclerView laid out as a grid. Both are
 * exposed through getters so the owning code can fill the list and handle the toolbar.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class OthersView extends BaseView {

    private CustomToolbar mToolbar;
    private RecyclerView mRecyclerOthers;

    public OthersView(Context context) {
        super(context);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_others;
    }

    @Override
    public void initElementLayouts() {
        mRecyclerOthers = (RecyclerView) findViewById(R.id.fragment_others_recyclerview);
        // A span count of 2 puts items in two columns, filled row by row; five items make three
        // rows, with one item in the last row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerOthers.setLayoutManager(gridLayoutManager);

        mToolbar = (CustomToolbar) findViewById(R.id.fragment_others_toolbar);
    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public RecyclerView getmRecyclerOthers() {
        return mRecyclerOthers;
    }
}
