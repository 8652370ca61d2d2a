/*
 * Shows two DeviceConnectionFragment pages, created with true and false, in a pager whose paging
 * is turned off, so page changes come from two text tabs. Each tab selects its page, moves the tab
 * bar's gravity to its own side and swaps the highlight color between the two labels. setValue
 * builds the fragment list and adapter before setupViewPager attaches them, then wires the toolbar
 * back button to close the screen.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.fragments.DeviceConnectionFragment;
import com.jalrolix.vtrackingv2.view.adapters.OpenSuperviseAdapter;
import com.jalrolix.vtrackingv2.view.views.DeviceConnectionView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

public class DeviceConnectionActivity extends BaseActivity {
    private DeviceConnectionView mDeviceConnectionView;
    private OpenSuperviseAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    public View getActivityView() {
        mDeviceConnectionView = new DeviceConnectionView(this);
        return mDeviceConnectionView;
    }

    @Override
    public void setValue() {

        // Page 0, created with true, belongs to the mTxtCustomerNew tab; page 1, created with
        // false, belongs to mTxtCustomerOld.
        mFragments.add(DeviceConnectionFragment.newInstance(true));
        mFragments.add(DeviceConnectionFragment.newInstance(false));

        // The adapter must exist before setupViewPager runs, because that method attaches mAdapter
        // to the pager.
        mAdapter = new OpenSuperviseAdapter(getSupportFragmentManager(), mFragments);
        setupViewPager();

        mDeviceConnectionView.getmToolbar().setButtonBackVisible(View.VISIBLE);
        mDeviceConnectionView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }
    public void setupViewPager() {
        if (mDeviceConnectionView.getmViewPager() != null) {
            mDeviceConnectionView.getmViewPager().setAdapter(mAdapter);
            // With paging switched off, the setCurrentItem calls in the two tab click handlers
            // below are what move between pages.
            mDeviceConnectionView.getmViewPager().setPagingEnabled(false);
            // A limit of 2 covers both pages, so neither fragment is torn down when the user
            // switches tabs.
            mDeviceConnectionView.getmViewPager().setOffscreenPageLimit(2);
        }
        mDeviceConnectionView.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mDeviceConnectionView.getmTxtCustomerNew().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceConnectionView.getmViewPager().setCurrentItem(0);
                // START alignment puts the tab bar's contents on the side of the first tab,
                // matching page 0.
                mDeviceConnectionView.getmLlTablayout().setGravity(Gravity.START);
                // color_D7002E marks the selected label and color_172B47 the other; the old-tab
                // handler swaps the two so exactly one label is highlighted.
                mDeviceConnectionView.getmTxtCustomerNew().setTextColor(getResources().getColor(R.color.color_D7002E));
                mDeviceConnectionView.getmTxtCustomerOld().setTextColor(getResources().getColor(R.color.color_172B47));
            }
        });

        mDeviceConnectionView.getmTxtCustomerOld().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceConnectionView.getmViewPager().setCurrentItem(1);
                // END alignment mirrors the first handler for page 1.
                mDeviceConnectionView.getmLlTablayout().setGravity(Gravity.END);
                mDeviceConnectionView.getmTxtCustomerOld().setTextColor(getResources().getColor(R.color.color_D7002E));
                mDeviceConnectionView.getmTxtCustomerNew().setTextColor(getResources().getColor(R.color.color_172B47));
            }
        });
    }
}
