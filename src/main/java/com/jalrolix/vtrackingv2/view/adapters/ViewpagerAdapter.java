/*
 * Supplies the five pages of a ViewPager: an all-channels page followed by four channel pages,
 * with matching titles read from string resources. getItem picks the fragment by index, reusing
 * the held instance when that page's field is set and otherwise creating one with newInstance. The
 * superclass is built so that only the page on screen reaches the resumed state.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.presenter.fragments.playvideo.AllFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.playvideo.CH1Fragment;
import com.jalrolix.vtrackingv2.presenter.fragments.playvideo.CH2Fragment;
import com.jalrolix.vtrackingv2.presenter.fragments.playvideo.CH3Fragment;
import com.jalrolix.vtrackingv2.presenter.fragments.playvideo.CH4Fragment;

public class ViewpagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * Held page instances. When one is null, getItem creates a fresh fragment for that index.
     */
    private AllFragment allFragment;
    private CH1Fragment ch1Fragment;
    private CH2Fragment ch2Fragment;
    private CH3Fragment ch3Fragment;
    private CH4Fragment ch4Fragment;

    public ViewpagerAdapter(Context context, FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages that are off screen are held at most
        // in the started state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        switch (i) {
            case 0:
                fragment = allFragment == null ? AllFragment.newInstance() : allFragment;
                break;
            case 1:
                fragment = ch1Fragment == null ? CH1Fragment.newInstance() : ch1Fragment;
                break;
            case 2:
                fragment = ch2Fragment == null ? CH2Fragment.newInstance() : ch2Fragment;
                break;
            case 3:
                fragment = ch3Fragment == null ? CH3Fragment.newInstance() : ch3Fragment;
                break;
            case 4:
                fragment = ch4Fragment == null ? CH4Fragment.newInstance() : ch4Fragment;
                break;
            // Indexes outside 0 to 4 return null. getCount keeps the pager from asking for them.
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.all);
            case 1:
                return context.getResources().getString(R.string.ch1);
            case 2:
                return context.getResources().getString(R.string.ch2);

            case 3:
                return context.getResources().getString(R.string.ch3);

            case 4:
                return context.getResources().getString(R.string.ch4);

            // Titles follow the same index order as getItem, and any other position gets an empty
            // title.
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases handled in getItem and getPageTitle.
        return 5;
    }


}
