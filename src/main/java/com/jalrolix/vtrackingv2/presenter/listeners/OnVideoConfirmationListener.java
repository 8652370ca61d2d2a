/*
 * Callbacks for the two answers to a video prompt: confirm or cancel.
 */
package com.jalrolix.vtrackingv2.presenter.listeners;

public interface OnVideoConfirmationListener {
    void onConfirmClick();

    void onCancelClick();
}
