/*
 * Callback for a video download request, passing the URL along with the loading indicator and
 * player layout that the handler can update.
 */
package com.jalrolix.vtrackingv2.presenter.listeners;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.wang.avi.AVLoadingIndicatorView;

public interface OnDownloadVideoListener {
    void download(AVLoadingIndicatorView avLoadingIndicatorView, FullscreenVideoLayout fullscreenVideoLayout, String url, int status);
}
