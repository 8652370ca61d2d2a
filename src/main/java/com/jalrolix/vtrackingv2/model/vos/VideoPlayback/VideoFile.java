/*
 * Maps one entry of the video server's file list to Java fields, each bound to a short lowercase
 * key, plus the playback address under PlaybackUrl; the getters and setters pass values through
 * with no conversion.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recorded file listed by the video server. chn counts from 0 (0 is CH1); beg and end are
 * seconds since midnight of year/mon/day. Every number is boxed, so a missing key reads as null.
 */
public class VideoFile {

    /**
     * Add 1 for the label shown to users: chn 2 is CH3.
     */
    @SerializedName("chn")
    @Expose
    private Integer chn;
    @SerializedName("year")
    @Expose
    private Integer year;
    /**
     * Stored as sent; nothing here shifts it to the 0-based month of java.util.Calendar.
     */
    @SerializedName("mon")
    @Expose
    private Integer mon;
    @SerializedName("day")
    @Expose
    private Integer day;
    /**
     * To get a clock time, split beg into hours, minutes and seconds: 3725 is 1 h 2 min 5 s, so
     * 01:02:05; end works the same, and end minus beg is the clip length in seconds.
     */
    @SerializedName("beg")
    @Expose
    private Integer beg;
    @SerializedName("end")
    @Expose
    private Integer end;
    @SerializedName("arm1")
    @Expose
    private Integer arm1;
    @SerializedName("arm2")
    @Expose
    private Integer arm2;
    @SerializedName("res")
    @Expose
    private Integer res;
    @SerializedName("store")
    @Expose
    private Integer store;
    /**
     * Unlike the other keys, PlaybackUrl is capitalised.
     */
    @SerializedName("PlaybackUrl")
    @Expose
    private String playbackUrl;

    /**
     * Check for null before unboxing, since assigning a null Integer to an int throws
     * NullPointerException.
     */
    public Integer getChn() {
        return chn;
    }

    public void setChn(Integer chn) {
        this.chn = chn;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getMon() {
        return mon;
    }

    public void setMon(Integer mon) {
        this.mon = mon;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getBeg() {
        return beg;
    }

    public void setBeg(Integer beg) {
        this.beg = beg;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

    public Integer getArm1() {
        return arm1;
    }

    public void setArm1(Integer arm1) {
        this.arm1 = arm1;
    }

    public Integer getArm2() {
        return arm2;
    }

    public void setArm2(Integer arm2) {
        this.arm2 = arm2;
    }

    public Integer getRes() {
        return res;
    }

    public void setRes(Integer res) {
        this.res = res;
    }

    public Integer getStore() {
        return store;
    }

    public void setStore(Integer store) {
        this.store = store;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }
}
