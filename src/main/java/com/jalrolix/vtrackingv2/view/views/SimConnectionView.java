/*
 * SIM connection container screen: a toolbar, two choice texts for registration number and IMEI, a
 * tab row container and a CustomViewPager, from activity_sim_connection. initElementLayouts finds
 * them by id and the remaining hooks are empty. Outside code links the choice texts and tab row to
 * the pager pages and sets the pager adapter through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class SimConnectionView extends BaseView {
    private TextViewFont mTxtChooseRegistrationNumber;
    private TextViewFont mTxtChooseImei;
    /**
     * The container that holds the two choice texts, exposed through getLl_tablayout.
     */
    private LinearLayout ll_tablayout;
    private CustomToolbar mToolbar;
    private CustomViewPager mViewpager;

    public SimConnectionView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_sim_connection;
    }

    @Override
    public void initElementLayouts() {
        mToolbar = findViewById(R.id.activity_sim_connection_toolbar);
        mTxtChooseRegistrationNumber = findViewById(R.id.activity_sim_connection_registration_number);
        mTxtChooseImei = findViewById(R.id.activity_sim_connection_imei_device);
        // The pager gets no adapter or page listener here, so its pages and tab switching are set
        // through getmViewpager.
        mViewpager = findViewById(R.id.activity_sim_connection_viewpager);
        ll_tablayout = findViewById(R.id.ll_tablayout);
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

    public LinearLayout getLl_tablayout() {
        return ll_tablayout;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public TextViewFont getmTxtChooseRegistrationNumber() {
        return mTxtChooseRegistrationNumber;
    }

    public TextViewFont getmTxtChooseImei() {
        return mTxtChooseImei;
    }

    public CustomViewPager getmViewpager() {
        return mViewpager;
    }
}
