package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

/**
 * Tells the tab with this index which clip to play next: either the one at a position, or (when
 * url is set) the one after the clip with that playback URL. The position form leaves url null.
 */
public class SkipNextVideo {
    private int tab;
    private int position;
    private String url;

    public SkipNextVideo(int tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    public SkipNextVideo(int tab, String url) {
        this.tab = tab;
        this.url = url;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
