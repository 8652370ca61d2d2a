/*
 * Looks up the list and no-data text of the fragment_ch4 layout and exposes them through getters.
 * The other setup hooks are empty, and both getters return null until initElementLayouts has run.
 */
package com.jalrolix.vtrackingv2.view.views.playvideo;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.views.BaseView;

public class CH4View extends BaseView {
    private RecyclerView mRvCh4;
    private TextView mTxtView;

    public CH4View(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mRvCh4 = (RecyclerView) findViewById(R.id.rv_ch4);
        // The no-data text is cast only to TextView, so any TextView subclass the layout puts
        // under txt_no_data is accepted.
        mTxtView = (TextView) findViewById(R.id.txt_no_data);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_ch4;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }

    public RecyclerView getmRvCh4() {
        return mRvCh4;
    }

    public TextView getmTxtView() {
        return mTxtView;
    }
}
