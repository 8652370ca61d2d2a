/*
 * Holds the state of one video download entry. It records where the entry came from (tab, chn,
 * position and playback URL) and the source's device and time fields. It also tracks progress
 * (percent, downloadId and a done flag) and upload state (urlDownload, seqUpload and an RxJava
 * Disposable). Each of the three constructors fills a different subset, so which fields are null
 * depends on the constructor used. Fields have package access, so code in this package can bypass
 * the setters.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import io.reactivex.disposables.Disposable;

public class DownloadVideoManager {
    int tab;
    String chn;
    int position;
    String urlPlayBack, devIdno, chnName, date,beg, end;
    int percent, downloadId;
    /**
     * Boxed Boolean that stays null unless the copy constructor or setDownloadDone sets it.
     */
    Boolean isDownloadDone;
    String urlDownload, seqUpload;
    /**
     * An RxJava Disposable; calling dispose() on it ends the subscription it was taken from. It
     * stays null until setDisposableUpload runs.
     */
    Disposable disposableUpload;

    /**
     * Sets only the four identifying fields; urlDownload and seqUpload stay null, and percent and
     * downloadId stay 0.
     */
    public DownloadVideoManager(int tab, String chn, int position, String urlPlayBack){
        this.tab = tab;
        this.chn=chn;
        this.position=position;
        this.urlPlayBack=urlPlayBack;
    }

    public DownloadVideoManager(int tab, String chn, int position, VideoPlayBack videoPlayBack) {
        this.tab = tab;
        this.chn=chn;
        this.position=position;
        // Unlike the other two constructors, starts progress at 0 and the upload strings at "", so
        // later reads need no null check. The source's device, channel name, date and time bounds
        // are read once here, so later changes to videoPlayBack are not reflected.
        this.percent = 0;
        this.urlDownload = "";
        this.seqUpload = "";
        this.urlPlayBack=videoPlayBack.getUrlPayBack();
        this.devIdno=videoPlayBack.getDevIdno();
        this.chnName=videoPlayBack.getChnName();
        this.date=videoPlayBack.getDate();
        this.beg=videoPlayBack.getBeg();
        this.end=videoPlayBack.getEnd();
    }

    /**
     * Copies only tab, chn, position and urlPlayBack from the given entry, plus the new done flag.
     * devIdno, the dates, percent, downloadId and the upload state are not carried over and fall
     * back to null or 0.
     */
    public DownloadVideoManager(DownloadVideoManager downloadVideoManager, Boolean isDownloadDone){
        this.tab=downloadVideoManager.getTab();
        this.chn=downloadVideoManager.getChn();
        this.position=downloadVideoManager.getPosition();
        this.urlPlayBack=downloadVideoManager.getUrlPlayBack();
        this.isDownloadDone=isDownloadDone;
    }

    public String getChn() {
        return chn;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrlPlayBack() {
        return urlPlayBack;
    }

    public void setUrlPlayBack(String urlPlayBack) {
        this.urlPlayBack = urlPlayBack;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public Boolean getDownloadDone() {
        return isDownloadDone;
    }

    public void setDownloadDone(Boolean downloadDone) {
        isDownloadDone = downloadDone;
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

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getUrlDownload() {
        return urlDownload;
    }

    public void setUrlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
    }

    public String getSeqUpload() {
        return seqUpload;
    }

    public void setSeqUpload(String seqUpload) {
        this.seqUpload = seqUpload;
    }

    public Disposable getDisposableUpload() {
        return disposableUpload;
    }

    public void setDisposableUpload(Disposable disposableUpload) {
        this.disposableUpload = disposableUpload;
    }
}
