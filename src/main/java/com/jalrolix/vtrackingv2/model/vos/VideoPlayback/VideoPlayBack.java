package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.jalrolix.vtrackingv2.presenter.constants.Contants;

/**
 * One clip in a channel list: its device, channel label, day ("dd-MM-yyyy"), begin and end
 * ("HH:mm:ss"), playback URL and the server's file entry. The download state starts as
 * Contants.DEFAULT_DOWNLOAD and holds one of the Contants download keys.
 */
public class VideoPlayBack {
    private String devIdno;
    private String chnName;
    private String date;
    private String beg;
    private String end;
    private String urlPayBack;
    private VideoFile videoFile;
    private String statusDowload = Contants.DEFAULT_DOWNLOAD;

    public VideoPlayBack(String devIdno, String chnName, String date, String beg, String end,
                         String urlPayBack, VideoFile videoFile) {
        this.devIdno = devIdno;
        this.chnName = chnName;
        this.date = date;
        this.beg = beg;
        this.end = end;
        this.urlPayBack = urlPayBack;
        this.videoFile = videoFile;
    }

    public String getDevIdno() {
        return devIdno;
    }

    public String getChnName() {
        return chnName;
    }

    public String getDate() {
        return date;
    }

    public String getBeg() {
        return beg;
    }

    public String getEnd() {
        return end;
    }

    public String getUrlPayBack() {
        return urlPayBack;
    }

    public VideoFile getVideoFile() {
        return videoFile;
    }

    public String getStatusDowload() {
        return statusDowload;
    }

    public void setStatusDowload(String statusDowload) {
        this.statusDowload = statusDowload;
    }
}
