/*
 * An autocomplete view whose filtering ignores the typed text and is gated by a boolean flag
 * instead of the character threshold. It is paired with an adapter that already holds only
 * matching items, so filtering with empty text shows that whole adapter.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CustomAutoCompleteView extends AppCompatAutoCompleteTextView {
    /**
     * Returned by enoughToFilter and true by default; false makes every filter request be skipped,
     * and null would throw when unboxed there.
     */
    private Boolean typeViewPagerPosition = true;

    public CustomAutoCompleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteView(Context context) {
        super(context);
    }

    public Boolean getTypeViewPagerPosition() {
        return typeViewPagerPosition;
    }

    public void setTypeViewPagerPosition(Boolean typeSearch) {
        this.typeViewPagerPosition = typeSearch;
    }

    // Always filter with empty text so the adapter shows all of its items
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String filterText = "";
        super.performFiltering(filterText, keyCode);
    }

    /**
     * Replaces the threshold check, so a value given to setThreshold does not decide when
     * filtering starts.
     */
    @Override
    public boolean enoughToFilter() {
        return typeViewPagerPosition;
    }

    @Override
    protected void replaceText(CharSequence text) {
        super.replaceText(text);
    }
}
