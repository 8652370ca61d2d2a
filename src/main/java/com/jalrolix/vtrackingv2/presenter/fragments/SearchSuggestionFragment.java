/*
 * Supplies a newly created SearchSuggestionView as the fragment's screen; configureDataIfNeed is
 * empty, so no data is loaded or bound here.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.view.View;

import com.jalrolix.vtrackingv2.view.views.SearchSuggestionView;

public class SearchSuggestionFragment extends BaseFragment {

    private SearchSuggestionView mSearchSuggestionView;

    @Override
    public View getFragmentView() {
        mSearchSuggestionView = new SearchSuggestionView(getActivity());
        return mSearchSuggestionView;
    }

    @Override
    public void configureDataIfNeed() {
    }


}
