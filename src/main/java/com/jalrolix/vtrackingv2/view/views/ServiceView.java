/*
 * Service list screen: a single RecyclerView from fragment_service, shown as a two-column grid,
 * exposed for outside code to fill.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrolix.vtrackingv2.R;

public class ServiceView extends BaseView {
    private RecyclerView mListService;

    public ServiceView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_service;
    }

    @Override
    public void initElementLayouts() {
        mListService = (RecyclerView) findViewById(R.id.fragment_service_recyclerview);
        // Two spans stacked vertically; a staggered grid lets items of different heights pack into
        // each column rather than lining up in even rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListService.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    public RecyclerView getmListService() {
        return mListService;
    }
}
