/*
 * Looks up the list, loading panel and no-data text of the detail fragment layout and hands them
 * out through getters. The list gets a LinearLayoutManager at lookup time, so a caller can attach
 * an adapter without setting one.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class DetailFragmentView extends BaseView {
    private RecyclerView mListInfor;

    private LinearLayout mLayoutLoading;

    private TextViewFont mTextNodata;

    public DetailFragmentView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_detail;
    }


    @Override
    public void initElementLayouts() {

        mListInfor = findViewById(R.id.fragment_detail_recyclerview);
        // A RecyclerView lays out no items without a layout manager; this LinearLayoutManager
        // constructor stacks items vertically.
        mListInfor.setLayoutManager(new LinearLayoutManager(getContext()));

        mLayoutLoading = findViewById(R.id.view_loading);
        mTextNodata = findViewById(R.id.view_nodata_text);

    }

    /**
     * This getter and the two below return null until initElementLayouts has assigned the fields.
     */
    public RecyclerView getmListInfor() {
        return mListInfor;
    }

    public LinearLayout getmLayoutLoading() {
        return mLayoutLoading;
    }

    public TextViewFont getmTextNodata() {
        return mTextNodata;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }

    @Override
    public void configHeaderBar() {

    }
}
