/*
 * Wires the detail screen's toolbar, view pager and tab layout from its layout. setupViewPager
 * then connects the pager to a DetailPagerAdapter and replaces each tab's default content with a
 * view from that adapter. It uses the fields set by initElementLayouts, so it must come after it.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.adapters.DetailPagerAdapter;
import com.jalrolix.vtrackingv2.view.widgets.CustomTabLayout;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;

public class DetailView extends BaseView {
    private CustomViewPager mCustomViewPager;
    private CustomTabLayout mTabLayout;
    private CustomToolbar mToolbar;

    public CustomToolbar getmToolbar() {
        return mToolbar;
    }

    public CustomViewPager getmCustomViewPager() {
        return mCustomViewPager;
    }

    /**
     * The field is a CustomTabLayout, handed out as its TabLayout base type.
     */
    public TabLayout getmTabLayout() {
        return mTabLayout;
    }

    public DetailView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_detail;
    }

    @Override
    public void initElementLayouts() {

        mCustomViewPager = findViewById(R.id.activity_detail_viewpager);
        mTabLayout = findViewById(R.id.activity_detail_tablayout);
        mToolbar = findViewById(R.id.activity_detail_toolbar);

    }

    public void setupViewPager(DetailPagerAdapter detailPagerAdapter) {

        mCustomViewPager.setAdapter(detailPagerAdapter);
        mCustomViewPager.setPagingEnabled(false);
        // Keeps up to four pages on each side of the current one alive instead of destroying them
        // when they leave view.
        mCustomViewPager.setOffscreenPageLimit(4);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views are set only
        // after it; set earlier, they would be lost.
        mTabLayout.setupWithViewPager(mCustomViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(detailPagerAdapter.getTabView(i));
            }
        }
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
