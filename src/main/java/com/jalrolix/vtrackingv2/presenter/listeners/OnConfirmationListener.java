/*
 * Single callback that fires when the user confirms a prompt.
 */
package com.jalrolix.vtrackingv2.presenter.listeners;

public interface OnConfirmationListener {
    void onConfirmClick();
}
