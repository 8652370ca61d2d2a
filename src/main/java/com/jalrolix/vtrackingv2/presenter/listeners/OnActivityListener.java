package com.jalrolix.vtrackingv2.presenter.listeners;

import androidx.fragment.app.Fragment;

/**
 * Implemented by a host activity that shows fragments in its own container; BaseFragment picks
 * it up in onAttach.
 */
public interface OnActivityListener {
    void onReplaceFragment(Fragment fragment, boolean isAddToBackStack);

    void onPopFragment();
}
