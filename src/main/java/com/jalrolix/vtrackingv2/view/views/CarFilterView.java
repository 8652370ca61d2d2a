/*
 * Supplies only the filter layout resource; it binds no widgets, so the configuration, event and
 * value hooks are empty.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.jalrolix.vtrackingv2.R;

public class CarFilterView extends BaseView {
    public CarFilterView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.view_filter;
    }

    @Override
    public void initElementLayouts() {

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
}
