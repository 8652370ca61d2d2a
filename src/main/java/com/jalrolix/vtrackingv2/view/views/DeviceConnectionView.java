/*
 * Binds the device-connection screen's outer layout, made up of two customer text views, a
 * toolbar, a view pager and a tab container. Each is exposed through a getter, and every field
 * except mLlTablayout also has a setter. initElementLayouts fills five fields from the layout,
 * while mLoading is filled only through setmLoading. The other BaseView hooks are left empty, so
 * paging, tabs and toolbar behaviour are set up by whoever holds this view.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class DeviceConnectionView extends BaseView {

    public DeviceConnectionView(Context context) {
        super(context);
    }

    private CustomViewPager mViewPager;
    private CustomToolbar mToolbar;
    private LinearLayout mLlTablayout;

    private TextViewFont mTxtCustomerNew;
    private TextViewFont mTxtCustomerOld;
    private LinearLayout mLoading;


    @Override
    public int getViewLayout() {
        // The ids looked up in initElementLayouts belong to this layout, so the two must change
        // together.
        return R.layout.activity_device_connection;
    }

    @Override
    public void initElementLayouts() {
        mTxtCustomerNew = (TextViewFont) findViewById(R.id.activity_device_connection_customer_new);
        mTxtCustomerOld = (TextViewFont) findViewById(R.id.activity_device_connection_customer_old);
        mToolbar = (CustomToolbar) findViewById(R.id.activity_device_connection_toolbar);
        mViewPager = (CustomViewPager) findViewById(R.id.activity_device_connection_viewpager);
        mLlTablayout =  (LinearLayout) findViewById(R.id.ll_tablayout);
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

    public LinearLayout getmLlTablayout() {
        return mLlTablayout;
    }

    public TextViewFont getmTxtCustomerNew() {
        return mTxtCustomerNew;
    }

    /**
     * Setters replace only the stored reference; the widget shown in the layout stays as it was.
     */
    public void setmTxtCustomerNew(TextViewFont mTxtCustomerNew) {
        this.mTxtCustomerNew = mTxtCustomerNew;
    }

    public TextViewFont getmTxtCustomerOld() {
        return mTxtCustomerOld;
    }

    public void setmTxtCustomerOld(TextViewFont mTxtCustomerOld) {
        this.mTxtCustomerOld = mTxtCustomerOld;
    }

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public void setmToolbar(CustomToolbar mToolbar) {
        this.mToolbar = mToolbar;
    }

    public LinearLayout getmLoading() {
        return mLoading;
    }

    /**
     * The only way mLoading gets a value in this class; getmLoading returns whatever was last
     * passed here.
     */
    public void setmLoading(LinearLayout mLoading) {
        this.mLoading = mLoading;
    }

    public CustomViewPager getmViewPager() {
        return mViewPager;
    }

    public void setmViewPager(CustomViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

}
