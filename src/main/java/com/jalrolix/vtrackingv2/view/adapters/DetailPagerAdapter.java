/*
 * Supplies a prebuilt list of fragments to a view pager as tabs, with titles taken from a parallel
 * list. getItem hands out the fragment for a position and records it in registeredFragments, and
 * destroyItem drops that record, so getRegisteredFragment returns a fragment only between those
 * two calls and null otherwise. getTabView and getPageTitle read the title list by position, so it
 * needs at least as many entries as there are fragments.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.List;

public class DetailPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Position-to-fragment map of pages the pager currently holds, filled by getItem and emptied
     * by destroyItem.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    private Context mContext;

    private List<Fragment> fragments;
    private int[] mTabsIcons = {
            R.drawable.ic_supervisor,
            R.drawable.ic_detail,
            R.drawable.ic_history,
            R.drawable.ic_sim_information,
            R.drawable.ic_camera
    };
    private List<String> mTabsTitle;

    public DetailPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, int tabsMode, List<String> tabsTitle) {
        super(fm);
        this.mContext = context;
        this.fragments = fragments;
        if (tabsMode == 0)
            this.mTabsTitle = tabsTitle;
        else
            this.mTabsTitle = tabsTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Records the same list instance that is returned, so getRegisteredFragment yields the
        // caller's fragment object.
        registeredFragments.put(position, fragments.get(position));
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The record is removed before the base class tears the page down, so lookups for this
        // position return null afterwards.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the caller must attach the returned view, usually as a
        // custom tab view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
        ((TextViewFont) view.findViewById(R.id.item_tab_text))
                .setText(mTabsTitle.get(position));
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabsTitle.get(position);
    }
}
