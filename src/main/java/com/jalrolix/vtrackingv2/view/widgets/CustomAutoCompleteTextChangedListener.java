/*
 * Filters a candidate list against the typed text on each edit and puts the matches into a new
 * adapter on the autocomplete view. The list is kept by reference, so changes its owner makes show
 * up on the next keystroke. onTextChanged drives filter, while the before and after callbacks only
 * log. With type 0 a no-data placeholder is added when nothing matches; any other type leaves the
 * result empty.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.jalrolix.vtrackingv2.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAutoCompleteTextChangedListener implements TextWatcher {

    public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
    Context context;
    private ArrayAdapter<String> searchAdapter;
    /**
     * The constructor always overwrites this default with the caller's list.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private CustomAutoCompleteView mAutocompleteView;
    private int type;

    public CustomAutoCompleteTextChangedListener(Context context, CustomAutoCompleteView mAutocompleteView, ArrayAdapter<String> searchAdapter, ArrayList<String> mData, int type) {
        this.context = context;
        this.mAutocompleteView = mAutocompleteView;
        this.searchAdapter = searchAdapter;
        this.mData = mData;
        this.type = type;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e("DevTrace", "afterTextChanged");
    }

    @Override
    public void beforeTextChanged(CharSequence userInput, int start, int count, int after) {
        Log.e("DevTrace", "beforeTextChanged");
    }

    /**
     * Linear scan that keeps every candidate containing the normalized input; empty or blank input
     * matches all candidates, because any string contains the empty string.
     */
    private String[] filter(String text) {
        List<String> filteredData = new ArrayList<String>();
        for (int i = 0; i < mData.size(); i++) {
            // Underscores and spaces are stripped from both candidates and input, and both are
            // lowercased. For example, "29A_123 45" becomes "29a12345" and matches
            // "29a123" as well as the input "29a 123".
            if (mData.get(i).trim().replace("_", "").replace(" ", "").toLowerCase().contains(text.trim().replace("_", "").replace(" ", "").toLowerCase())) {
                filteredData.add(mData.get(i));
            }
        }

        if (filteredData.isEmpty()) {


            // Only type 0 gets the placeholder; with type 1, as the search box uses, no match
            // gives an empty array.
            if (type == 0) {
                filteredData.add(context.getString(R.string.no_data));
            }
        }

        String[] items = new String[filteredData.size()];
        items = filteredData.toArray(items);

        return items;
    }

    /**
     * Runs on every edit with the full current text, not just the changed span. It installs a new
     * adapter instead of updating the old one, so the caller's adapter reference is left
     * unchanged.
     */
    @Override
    public void onTextChanged(CharSequence userInput, int start, int before, int count) {
        Log.e("DevTrace", "onTextChanged");
        // Any exception is logged and swallowed, so the view keeps its previous adapter.
        try {
            String[] items = filter(userInput.toString());
            searchAdapter = new AutocompleteCustomArrayAdapter(context, R.layout.view_autocomplete_textview, items);
            mAutocompleteView.setAdapter(searchAdapter);
            searchAdapter.notifyDataSetChanged();
        } catch (NullPointerException ne) {
            Log.e("VTRACKING", "exception", ne);
        } catch (Exception e) {
            Log.e("VTRACKING", "exception", e);
        }
    }

}
