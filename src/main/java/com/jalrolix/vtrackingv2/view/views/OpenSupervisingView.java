/*
 * Holds references to the widgets of the fragment_open_supervising layout: a toolbar, a car search
 * box, three text views, and a custom view pager with a separate container for its tabs.
 * initElementLayouts fills every field in one pass, and the getters expose them to the controlling
 * code. Any getter called before that pass returns null. The header, event and value hooks are
 * empty, so all text and listeners are supplied from outside.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CarSearchAutocompletedView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class OpenSupervisingView extends BaseView {

    /**
     * The three text views are only looked up here; their text comes from whoever calls the
     * getters.
     */
    private TextViewFont mTextTotal, mTextVehile,mTextCustomer ;
    private CustomViewPager mCustomViewPager;
    private CustomToolbar mToolbar;
    private CarSearchAutocompletedView mCarSearchAutocompletedView;
    private LinearLayout ll_tablayout;

    public OpenSupervisingView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mTextTotal = (TextViewFont)findViewById(R.id.fragment_open_supervise_text_total);
        mTextVehile = (TextViewFont)findViewById(R.id.fragment_open_supervise_vehicle);
        mTextCustomer = (TextViewFont)findViewById(R.id.fragment_open_supervise_customer);
        mToolbar = (CustomToolbar)findViewById(R.id.fragment_open_supervise_toolbar);
        // Each explicit cast throws ClassCastException if the layout gives the id to a different
        // widget class. findViewById returns null when the id is absent from this view's
        // hierarchy.
        mCustomViewPager = (CustomViewPager)findViewById(R.id.fragmnet_open_supervising_viewpager);
        mCarSearchAutocompletedView = (CarSearchAutocompletedView)findViewById(R.id.fragment_open_supervise_search);
        ll_tablayout = (LinearLayout)findViewById(R.id.ll_tablayout);
    }

    public LinearLayout getLl_tablayout() {
        return ll_tablayout;
    }

    public TextViewFont getmTextTotal() {
        return mTextTotal;
    }

    public CustomViewPager getmCustomViewPager() {
        return mCustomViewPager;
    }

    public TextViewFont getmTextVehile() {
        return mTextVehile;
    }

    public TextViewFont getmTextCustomer() {
        return mTextCustomer;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public CarSearchAutocompletedView getmCarSearchAutocompletedView() {
        return mCarSearchAutocompletedView;
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_open_supervising;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }
}
