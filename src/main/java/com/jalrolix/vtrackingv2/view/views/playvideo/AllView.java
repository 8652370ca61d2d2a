/*
 * Looks up a list and a no-data text from the fragment_all layout and exposes them through
 * getters. The other setup hooks are empty.
 */
package com.jalrolix.vtrackingv2.view.views.playvideo;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.views.BaseView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class AllView extends BaseView {
    private RecyclerView mRvAll;
    private TextViewFont mTxtView;

    public AllView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mRvAll = (RecyclerView) findViewById(R.id.rv_all);
        mTxtView = (TextViewFont) findViewById(R.id.txt_no_data);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_all;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }

    public RecyclerView getmRvAll() {
        return mRvAll;
    }

    /**
     * The field is held as TextViewFont but returned as a plain TextView, which compiles only
     * because TextViewFont is a TextView subclass; callers see only the TextView API.
     */
    public TextView getmTxtView() {
        return mTxtView;
    }
}
