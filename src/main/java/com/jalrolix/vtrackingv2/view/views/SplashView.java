/*
 * Splash screen view that only supplies its layout, activity_splash, with every setup hook left
 * empty and no child views kept.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;

import com.jalrolix.vtrackingv2.R;

public class SplashView extends BaseView {
    public SplashView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        // Nothing here looks up children, so anything shown comes from the layout alone or from
        // outside code.
        return R.layout.activity_splash;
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
