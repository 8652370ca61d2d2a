/*
 * Android ViewModel whose separate LiveData channels let screens that share it exchange playback,
 * tab selection, item clicks, skip requests and download state. Each setter publishes with
 * setValue, so calls must come from the main thread. Active observers receive the value at once,
 * while inactive ones get only the latest value when they become active. Each getter hands out the
 * MutableLiveData itself, so observers can also write to it.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VideoPlayViewModel extends ViewModel {

    private MutableLiveData<VideoPlayBack> videoPlayBackMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<SkipNextVideo> skipNextVideoLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> tabSelectLiveData = new MutableLiveData<>();

    private MutableLiveData<String> onClickItemLiveData = new MutableLiveData<>();
    /**
     * This is the only channel created with an initial value. New observers of isDownLoading get
     * false immediately, while observers of every other channel get nothing until something is
     * set.
     */
    private MutableLiveData<Boolean> isDownLoading = new MutableLiveData<>(false);
    /**
     * isVideoDownLoading, isVideoDownDone and cancelDownload all carry DownloadVideoManager, so
     * observers tell the events apart by which channel fired, not by the payload type.
     */
    private MutableLiveData<DownloadVideoManager> isVideoDownLoading = new MutableLiveData<>();
    private MutableLiveData<DownloadVideoManager> isVideoDownDone = new MutableLiveData<>();
    /**
     * Carries a ProgressDownloadVideo, so each progress update pairs the percentage with the URL
     * it belongs to.
     */
    private MutableLiveData<ProgressDownloadVideo> percentDownload = new MutableLiveData<>();
    private MutableLiveData<DownloadVideoManager> cancelDownload = new MutableLiveData<>();

    public VideoPlayViewModel() {
    }

    public MutableLiveData<VideoPlayBack> getVideoPlay() {
        return videoPlayBackMutableLiveData;
    }

    public void setVideoPlay(VideoPlayBack videoPlayBack) {
        this.videoPlayBackMutableLiveData.setValue(videoPlayBack);
    }

    public MutableLiveData<Integer> getTabSelectLiveData() {
        return tabSelectLiveData;
    }

    /**
     * The int argument is autoboxed into an Integer before it is published.
     */
    public void setTabSelectLiveData(int tabSelect) {
        this.tabSelectLiveData.setValue(tabSelect);
    }

    public MutableLiveData<String> getOnClickItemLiveData() {
        return onClickItemLiveData;
    }

    public void setOnClickItemLiveData(String onClickItem) {
        this.onClickItemLiveData.setValue(onClickItem);
    }

    public MutableLiveData<Boolean> getIsIsDownLoadingLiveData() {
        return isDownLoading;
    }

    public void setIsDownLoadingLiveData(Boolean isDownLoading) {
        this.isDownLoading.setValue(isDownLoading);
    }

    public MutableLiveData<SkipNextVideo> getSkipNextVideo() {
        return skipNextVideoLiveData;
    }

    /**
     * Publishes the given SkipNextVideo unchanged to skipNextVideoLiveData.
     */
    public void setSkipNextVideo(SkipNextVideo skipPreVideo) {
        this.skipNextVideoLiveData.setValue(skipPreVideo);
    }

    public MutableLiveData<DownloadVideoManager> getVideoDownLoadingLiveData() {
        return isVideoDownLoading;
    }

    public void setVideoDownLoadingLiveData(DownloadVideoManager isVideoDownLoading) {
        this.isVideoDownLoading.setValue(isVideoDownLoading);
    }

    public MutableLiveData<DownloadVideoManager> getVideoDownDoneLiveData() {
        return isVideoDownDone;
    }

    /**
     * Wraps the two arguments in a fresh DownloadVideoManager from its two-argument constructor,
     * so observers receive a new object rather than the one passed in.
     */
    public void setVideoDownDoneLiveData(DownloadVideoManager downloadVideoManager, Boolean isDownload) {
        this.isVideoDownDone.setValue(new DownloadVideoManager(downloadVideoManager, isDownload));
    }

    public MutableLiveData<ProgressDownloadVideo> getPercentDownloadLiveData() {
        return percentDownload;
    }

    public void setPercentDownloadLiveData(ProgressDownloadVideo progressDownloadVideo) {
        this.percentDownload.setValue(progressDownloadVideo);
    }

    public MutableLiveData<DownloadVideoManager> getCancelDownloadLiveData() {
        return cancelDownload;
    }

    /**
     * Unlike setVideoDownDoneLiveData, this publishes the caller's own object without wrapping it.
     */
    public void setCancelDownloadLiveData(DownloadVideoManager downloadVideoManager) {
        this.cancelDownload.setValue(downloadVideoManager);
    }
}
