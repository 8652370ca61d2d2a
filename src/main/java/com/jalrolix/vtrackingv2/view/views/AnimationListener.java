package com.jalrolix.vtrackingv2.view.views;

import android.view.animation.Animation;

/**
 * Gives empty start and end callbacks, so a subclass has to implement only onAnimationRepeat.
 */
abstract class AnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
