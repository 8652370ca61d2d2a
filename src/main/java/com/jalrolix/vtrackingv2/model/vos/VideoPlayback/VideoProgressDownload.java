package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

/**
 * One row of the download dialog: the clip's channel, day, begin and end, its playback URL and
 * the percent downloaded so far.
 */
public class VideoProgressDownload {
    private String chnName;
    private String date;
    private String beg;
    private String end;
    private String urlPlayBack;
    private int percent;

    public VideoProgressDownload(String chnName, String date, String beg, String end, String urlPlayBack, int percent) {
        this.chnName = chnName;
        this.date = date;
        this.beg = beg;
        this.end = end;
        this.urlPlayBack = urlPlayBack;
        this.percent = percent;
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

    public String getUrlPlayBack() {
        return urlPlayBack;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
