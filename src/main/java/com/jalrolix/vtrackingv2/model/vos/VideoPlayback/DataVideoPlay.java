/*
 * Groups five VideoPlayLive slots, four numbered channels plus one named All, with a
 * first-download flag and a list of DownloadVideoManager entries. It adds no logic: the accessors
 * store and return references as given.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import java.util.ArrayList;
import java.util.List;

public class DataVideoPlay {
    private VideoPlayLive videoCH1;
    private VideoPlayLive videoCH2;
    private VideoPlayLive videoCH3;
    private VideoPlayLive videoCH4;
    private VideoPlayLive videoAll;
    /**
     * Boxed Boolean that starts null, so getFirstDownload returns null until setFirstDownload
     * runs, and unboxing it earlier throws NullPointerException.
     */
    private Boolean isFirstDownload;
    /**
     * Starts as an empty ArrayList, so the getter returns a usable list before any set. The getter
     * hands out this same list, so callers adding to it change this object. The setter keeps the
     * caller's list without copying it.
     */
    private List<DownloadVideoManager> downloadVideoManagers = new ArrayList<>();

    public VideoPlayLive getVideoCH1() {
        return videoCH1;
    }

    public void setVideoCH1(VideoPlayLive videoCH1) {
        this.videoCH1 = videoCH1;
    }

    public VideoPlayLive getVideoCH2() {
        return videoCH2;
    }

    public void setVideoCH2(VideoPlayLive videoCH2) {
        this.videoCH2 = videoCH2;
    }

    public VideoPlayLive getVideoCH3() {
        return videoCH3;
    }

    public void setVideoCH3(VideoPlayLive videoCH3) {
        this.videoCH3 = videoCH3;
    }

    public VideoPlayLive getVideoCH4() {
        return videoCH4;
    }

    public void setVideoCH4(VideoPlayLive videoCH4) {
        this.videoCH4 = videoCH4;
    }

    public VideoPlayLive getVideoAll() {
        return videoAll;
    }

    public void setVideoAll(VideoPlayLive videoAll) {
        this.videoAll = videoAll;
    }

    public List<DownloadVideoManager> getDownloadVideoManagers() {
        return downloadVideoManagers;
    }

    public void setDownloadVideoManagers(List<DownloadVideoManager> downloadVideoManagers) {
        this.downloadVideoManagers = downloadVideoManagers;
    }

    public Boolean getFirstDownload() {
        return isFirstDownload;
    }

    public void setFirstDownload(Boolean firstDownload) {
        isFirstDownload = firstDownload;
    }
}
