/*
 * Callback for a tapped live item, passing its id, link, imei, time, seconds and status.
 */
package com.jalrolix.vtrackingv2.presenter.listeners;

public interface OnItemClickLiveListener {
    void onItemClickListener(String id, String link, String imei, String time, int seconds, int status);
}
