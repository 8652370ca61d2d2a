package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the video server's file-list action. files stays null when the key is missing.
 */
public class VideoInfo {

    @SerializedName("files")
    @Expose
    private List<VideoFile> files = null;

    public List<VideoFile> getFiles() {
        return files;
    }

    public void setFiles(List<VideoFile> files) {
        this.files = files;
    }
}
