/*
 * Forwards a back press from a host fragment to the top fragment in its child manager. With no
 * child back stack entries it returns false so the caller can handle the press; otherwise the
 * child gets the first chance. Each call also records the activity's back stack count, which
 * getmNumberOfFragment returns.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalrolix.vtrackingv2.presenter.listeners.OnBackPressListener;

import java.util.List;

public class BackPressImpl implements OnBackPressListener {

    private Fragment parentFragment;
    /**
     * Stays -1 until onBackPressed runs while the host is attached to an activity.
     */
    private int mNumberOfFragment = -1;

    public BackPressImpl(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public boolean onBackPressed() {
        if(null == parentFragment ) return  false;

        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        int numberOfFragment = childFragmentManager.getBackStackEntryCount();
        if(null != parentFragment.getActivity()){
            mNumberOfFragment = parentFragment.getActivity().getSupportFragmentManager().getBackStackEntryCount();

        }

        if(numberOfFragment == 0){
            return false;
        } else {
            childFragmentManager = parentFragment.getChildFragmentManager();
            List<Fragment> fragments = childFragmentManager.getFragments();
            // The last fragment in getFragments is taken as the top one.
            Fragment mFragment = fragments.get(fragments.size() - 1);
            // The top child must implement OnBackPressListener, or the cast throws. If it does
            // not handle the press, one child entry is popped, and the press is always reported as
            // consumed.
            boolean isProcessedBackPress = ((OnBackPressListener) mFragment).onBackPressed();
            if(!isProcessedBackPress) {
                childFragmentManager.popBackStackImmediate();
            }
            return true;
        }

    }

    public int getmNumberOfFragment() {
        return mNumberOfFragment;
    }
}
