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

    public void setDevIdno(String devIdno) {
        this.devIdno = devIdno;
    }

    public String getChnName() {
        return chnName;
    }

    public void setChnName(String chnName) {
        this.chnName = chnName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBeg() {
        return beg;
    }

    public void setBeg(String beg) {
        this.beg = beg;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public VideoInfo getVideoInfos() {
        return videoInfos;
    }

    public void setVideoInfos(VideoInfo videoInfos) {
        this.videoInfos = videoInfos;
    }
}
