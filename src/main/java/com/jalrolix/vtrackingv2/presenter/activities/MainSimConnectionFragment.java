/*
 * Shows two SimConnectionFragment pages, made with true and with false, in a pager that cannot be
 * swiped. Two header texts switch between page 0 and page 1 and move the highlight colour and the
 * tab row gravity. The toolbar back action empties the pages and pops this fragment off the parent
 * back stack. configureDataIfNeed must run after getFragmentView, because it reads
 * mSimConnectionView.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.fragments.BaseFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SimConnectionFragment;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.OpenSuperviseAdapter;
import com.jalrolix.vtrackingv2.view.views.SimConnectionView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

public class MainSimConnectionFragment extends BaseFragment {

    private SimConnectionView mSimConnectionView;
    private OpenSuperviseAdapter mAdapter;
    /**
     * The same list object backs mAdapter, so clearing it in onBackClick also empties the
     * adapter's pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public View getFragmentView() {
        mSimConnectionView = new SimConnectionView(getActivity());
        return mSimConnectionView;
    }

    @Override
    public void configureDataIfNeed() {
        // Page 0 (true) belongs to the registration-number header and page 1 (false) to the IMEI
        // header, matching the indexes passed to setCurrentItem below.
        mFragments.add(SimConnectionFragment.newInstance(true));
        mFragments.add(SimConnectionFragment.newInstance(false));
        // The pages are managed by this fragment's child manager, not the activity's fragment
        // manager.
        mAdapter = new OpenSuperviseAdapter(getChildFragmentManager(), mFragments);
        setupViewPager();

        mSimConnectionView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                // The list is emptied and the adapter notified and set again before popping, so
                // the pager drops both pages before this fragment leaves the back stack.
                mFragments.clear();
                mAdapter.notifyDataSetChanged();
                mSimConnectionView.getmViewpager().setAdapter(mAdapter);
                getFragmentManager().popBackStack();
                ViewUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onRightClick() {

            }
        });

        mSimConnectionView.getmTxtChooseRegistrationNumber().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSimConnectionView.getmViewpager().setCurrentItem(0);
                // The row gravity follows the chosen header, START for page 0 and END for page 1,
                // and the two text colours swap in the same way.
                mSimConnectionView.getLl_tablayout().setGravity(Gravity.START);
                mSimConnectionView.getmTxtChooseRegistrationNumber().setTextColor(getResources().getColor(R.color.color_D7002E));
                mSimConnectionView.getmTxtChooseImei().setTextColor(getResources().getColor(R.color.color_172B47));
            }
        });

        mSimConnectionView.getmTxtChooseImei().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSimConnectionView.getmViewpager().setCurrentItem(1);
                mSimConnectionView.getLl_tablayout().setGravity(Gravity.END);
                mSimConnectionView.getmTxtChooseImei().setTextColor(getResources().getColor(R.color.color_D7002E));
                mSimConnectionView.getmTxtChooseRegistrationNumber().setTextColor(getResources().getColor(R.color.color_172B47));
            }
        });
    }

    /**
     * Paging is turned off so only the header clicks change pages. An offscreen limit of 2 keeps
     * both pages created while the other one is shown. The page listener does nothing.
     */
    public void setupViewPager() {
        if (mSimConnectionView.getmViewpager() != null) {
            mSimConnectionView.getmViewpager().setAdapter(mAdapter);
            mSimConnectionView.getmViewpager().setPagingEnabled(false);
            mSimConnectionView.getmViewpager().setOffscreenPageLimit(2);
        }
        mSimConnectionView.getmViewpager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
