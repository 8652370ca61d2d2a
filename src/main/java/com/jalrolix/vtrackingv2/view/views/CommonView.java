/*
 * Shows a two-column grid list under a toolbar from the common fragment layout. initElementLayouts
 * binds both widgets and gives the list its layout manager.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class CommonView extends BaseView  {
    private   RecyclerView mListPaymentView;
    private   CustomToolbar   mToolbar;


    public CommonView(Context context) {
        super(context);
    }

    @Override
    public  int getViewLayout() {
        return R.layout.fragment_common;
    }

    @Override
    public   void initElementLayouts() {
        mListPaymentView = findViewById(R.id.fragment_common_recyclerview);
        // The GridLayoutManager with span count 2 is set right after lookup, because a
        // RecyclerView lays out nothing until it has one.
        mListPaymentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mToolbar = findViewById(R.id.fragment_common_toolbar);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public  void setEvent() {

    }

    @Override
    public  void setValue() {

    }

    /**
     * getmListPayment and getmListPaymentView return the same RecyclerView instance.
     */
    public RecyclerView getmListPayment() {
        return mListPaymentView;
    }



    public RecyclerView getmListPaymentView() {
        return mListPaymentView;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }
}
