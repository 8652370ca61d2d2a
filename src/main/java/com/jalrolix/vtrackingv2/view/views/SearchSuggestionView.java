/*
 * Search-suggestion screen that only supplies its layout, fragment_search_suggestion, and leaves
 * every setup hook empty.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.jalrolix.vtrackingv2.R;

public class SearchSuggestionView extends BaseView {

    public SearchSuggestionView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        // No child views are kept, so anything inside this layout must be reached from outside.
        return R.layout.fragment_search_suggestion;
    }

    @Override
    public void initElementLayouts() {

    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }
}
