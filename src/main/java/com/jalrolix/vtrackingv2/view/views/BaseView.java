package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of every screen view: inflates getViewLayout() into itself, then binds the widgets
 * (initElementLayouts), sets up the header bar, the first values and the listeners, in that order.
 */
public abstract class BaseView extends FrameLayout {
    protected Context context;

    public BaseView(Context context) {
        super(context);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(getViewLayout(), this, true);
        initElementLayouts();
        configHeaderBar();
        setValue();
        setEvent();
    }

    public abstract int getViewLayout();

    public abstract void initElementLayouts();

    public abstract void configHeaderBar();

    public abstract void setValue();

    public abstract void setEvent();
}
