/*
 * Plain mutable holder that pairs a playback URL with a download percentage and has no JSON
 * annotations.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

public class ProgressDownloadVideo {
    String urlPlayBack;
    /**
     * No range is enforced, so any int, whether negative or above 100, is stored exactly as given.
     */
    int percent;

    public ProgressDownloadVideo(String urlPlayBack, int percent) {
        this.urlPlayBack = urlPlayBack;
        this.percent = percent;
    }

    public String getUrlPlayBack() {
        return urlPlayBack;
    }

    public void setUrlPlayBack(String urlPlayBack) {
        this.urlPlayBack = urlPlayBack;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
