package com.jalrolix.vtrackingv2.presenter.listeners;

public interface OnBackPressListener {
    /**
     * @return true when the back press was handled here, false to hand it on.
     */
    boolean onBackPressed();
}
