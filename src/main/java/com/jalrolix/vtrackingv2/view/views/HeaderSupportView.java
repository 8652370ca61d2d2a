/*
 * Wraps a support screen made of a toolbar, a recycler list and a no-data text. getViewLayout
 * names the layout resource, initElementLayouts caches the three children found by id, and callers
 * fill and toggle them through the getters; the configHeaderBar, setEvent and setValue hooks are
 * empty here.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class HeaderSupportView extends BaseView {
    private RecyclerView mRecyclerSupportUnit;
    private CustomToolbar mToolbar;
    private TextViewFont mTextNoData;

    public HeaderSupportView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        // Each field stays null until this method runs, so every getter returns null if it is
        // called earlier.
        mRecyclerSupportUnit = findViewById(R.id.fragment_header_support_recyclerview);
        mToolbar = findViewById(R.id.fragment_header_support_toolbar);
        mTextNoData = findViewById(R.id.view_nodata_text);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_header_support;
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

    public RecyclerView getmRecyclerSupportUnit() {
        return mRecyclerSupportUnit;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public TextViewFont getmTextNoData() {
        return mTextNoData;
    }
}
