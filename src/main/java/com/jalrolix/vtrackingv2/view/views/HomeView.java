/*
 * Links a pager and a tab strip on the home screen. setupViewPager installs the adapter, turns
 * swiping off, keeps pages alive off screen, binds the tabs to the pager and gives each tab a
 * custom view from the adapter; initElementLayouts must run first so that both fields are set.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.adapters.HomePagerAdapter;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;

public class HomeView extends BaseView {
    private CustomViewPager mCustomViewPager;
    private TabLayout mTabLayout;

    public HomeView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mCustomViewPager = findViewById(R.id.fragment_home_pager);
        mTabLayout = findViewById(R.id.fragment_home_tablayout);
    }



    @Override
    public int getViewLayout() {
        return R.layout.fragment_home;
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

    public void setupViewPager(HomePagerAdapter adapter) {
        mCustomViewPager.setAdapter(adapter);
        mCustomViewPager.setPagingEnabled(false);
        // Keeps up to four pages on each side of the current one alive instead of recreating them,
        // so with five or fewer pages no page is ever destroyed while switching.
        mCustomViewPager.setOffscreenPageLimit(4);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the custom views below
        // must be applied after it or they would be replaced.
        mTabLayout.setupWithViewPager(mCustomViewPager);

        for (int i = 0, size = mTabLayout.getTabCount(); i < size; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // getTabAt can return null, hence the check; tab i gets the adapter's view for page i.
            if (tab != null) tab.setCustomView(adapter.getTabView(i));
        }
    }

    public CustomViewPager getmCustomViewPager() {
        return mCustomViewPager;
    }

    /**
     * Replacing the pager here does not rerun setupViewPager, so the tab strip stays bound to the
     * old pager until that method is called again.
     */
    public void setmCustomViewPager(CustomViewPager mCustomViewPager) {
        this.mCustomViewPager = mCustomViewPager;
    }

    public TabLayout getmTabLayout() {
        return mTabLayout;
    }

    public void setmTabLayout(TabLayout mTabLayout) {
        this.mTabLayout = mTabLayout;
    }
}
