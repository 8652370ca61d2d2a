/*
 * ExpandableListView that measures itself tall enough for all its rows, for use inside a scrolling
 * parent. The expanded flag is only stored and read back and does not affect measuring.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class SecondExpandableListView extends ExpandableListView {
    boolean expanded = false;
    public SecondExpandableListView(Context context) {
        super(context);
    }
    public boolean isExpanded()
    {
        return expanded;
    }
    public SecondExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecondExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large bound lets the list take the full height its rows need
        // instead of the parent's limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(9999999, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
