/*
 * ScrollView that never takes touch events away from its children, so a gesture a child handles is
 * never turned into a scroll.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NoInterceptScrollView extends ScrollView {
    public NoInterceptScrollView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
