/*
 * Callback for a chooser dialog, passing the picked item's id and name.
 */
package com.jalrolix.vtrackingv2.presenter.listeners;

public interface OnChosenDialogListener {
    void onItemChosen(int id, String name);
}
