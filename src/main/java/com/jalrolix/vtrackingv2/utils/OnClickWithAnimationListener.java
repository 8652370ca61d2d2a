/*
 * Turns a View click into a call on the OnCallbackAnimation given to the constructor, passing the
 * clicked view unchanged and doing nothing else.
 */
package com.jalrolix.vtrackingv2.utils;

import android.view.View;

public class OnClickWithAnimationListener implements View.OnClickListener {
    private OnCallbackAnimation onCallbackAnimation;

    public OnClickWithAnimationListener(OnCallbackAnimation onCallbackAnimation) {
        this.onCallbackAnimation = onCallbackAnimation;
    }

    @Override
    public void onClick(View view) {
        onCallbackAnimation.onClickViewWithAnimation(view);
    }

    public interface OnCallbackAnimation {
        void onClickViewWithAnimation(View view);
    }
}
