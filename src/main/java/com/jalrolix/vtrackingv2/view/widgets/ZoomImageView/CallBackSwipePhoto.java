package com.jalrolix.vtrackingv2.view.widgets.ZoomImageView;

/**
 * Gestures a {@link ZoomImageView} hands to its screen.
 */
public interface CallBackSwipePhoto {
    /** The photo, not zoomed in, was flung downwards. */
    void onSwipe();

    /** The photo was double-tapped. */
    void onDoubleClick();
}
