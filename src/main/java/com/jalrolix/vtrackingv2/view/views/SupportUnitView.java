/*
 * Supplies the fragment_header_support layout id and nothing else. It keeps no widget fields, and
 * every other hook is empty.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.jalrolix.vtrackingv2.R;

public class SupportUnitView extends BaseView {
    public SupportUnitView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_header_support;
    }

    @Override
    public void initElementLayouts() {

    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void configHeaderBar() {

    }
}
