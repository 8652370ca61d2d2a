package com.jalrolix.vtrackingv2.view.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Two-page pager over a fragment list built by the caller (the two connection forms, or the
 * blocked-cars and blocked-customers lists). getItem hands back the caller's instances, and
 * emptying the list drops the pages once the adapter is set again.
 */
public class OpenSuperviseAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> mFragments;

    /**
     * Position to the fragment the pager holds: filled when a page is instantiated, cleared when
     * it is destroyed.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public OpenSuperviseAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Also covers fragments restored from saved state, which skip getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The live fragment at a position: the one the pager instantiated (which after a state
     * restore may be a new instance), else the caller's fragment for that position, so it is
     * available right after setAdapter, before the pager has laid out its pages. Null for a
     * position outside the list.
     */
    public Fragment getRegisteredFragment(int position) {
        Fragment fragment = registeredFragments.get(position);
        if (fragment == null && mFragments != null && position >= 0 && position < mFragments.size()) {
            fragment = mFragments.get(position);
        }
        return fragment;
    }
}
