package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

/**
 * The recordings found for one device over one searched span: the device, the channel label ("" for
 * all channels), the day ("dd-MM-yyyy"), the searched begin and end, and the server's file list.
 */
public class VideoPlayLive {
    private String devIdno;
    private String chnName;
    private String date;
    private String beg;
    private String end;
    private VideoInfo videoInfos;

    public VideoPlayLive(String devIdno, String chnName, String date, String beg, String end, VideoInfo videoInfos) {
        this.devIdno = devIdno;
        this.chnName = chnName;
        this.date = date;
        this.beg = beg;
        this.end = end;
        this.videoInfos = videoInfos;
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

    public VideoInfo getVideoInfos() {
        return videoInfos;
    }

}
