package com.jalrolix.vtrackingv2.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The monitoring tab's two pages, in the order the caller lists them: the map (0) and the car
 * list (1). The same pager as OpenSuperviseAdapter over the caller's fragments.
 */
public class VTrackingAdapter extends OpenSuperviseAdapter {

    public VTrackingAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
