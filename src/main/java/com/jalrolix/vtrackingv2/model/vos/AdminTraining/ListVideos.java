/*
 * Pairs a count with a list of VideoItem entries. Count is set separately and is not kept equal to
 * the list's size.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminTraining;

import java.util.ArrayList;

public class ListVideos {
    private int Count;
    private ArrayList<VideoItem> lstVideo;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public ArrayList<VideoItem> getLstVideo() {
        return lstVideo;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setLstVideo(ArrayList<VideoItem> lstVideo) {
        this.lstVideo = lstVideo;
    }
}
