/*
 * Value holder pairing a tab number and a posiDelete position with a playback URL; all three are
 * set by the constructor and can be changed through setters.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

public class CancelDownloadVideo {
    private int tab;
    private String urlPlayBack;
    private int posiDelete;

    /**
     * Takes the three values positionally, with the two ints first and last, so swapping tab and
     * posiDelete compiles without error.
     */
    public CancelDownloadVideo(int tab, String urlPlayBack, int posiDelete){
        this.tab=tab;
        this.urlPlayBack=urlPlayBack;
        this.posiDelete=posiDelete;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String getUrlPlayBack() {
        return urlPlayBack;
    }

    public void setUrlPlayBack(String urlPlayBack) {
        this.urlPlayBack = urlPlayBack;
    }

    public int getPosiDelete() {
        return posiDelete;
    }

    public void setPosiDelete(int posiDelete) {
        this.posiDelete = posiDelete;
    }
}
