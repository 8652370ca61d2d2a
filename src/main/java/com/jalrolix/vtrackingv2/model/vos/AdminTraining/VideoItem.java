/*
 * Describes one video entry: order, description, link, thumbnail, upload date, numeric id and
 * name. All are mutable fields with plain getters and setters that do no checks.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminTraining;

public class VideoItem {
    /**
     * Order is a String, so any sort on it compares text rather than numbers; for example, "10"
     * sorts before "9".
     */
    private String Order;
    private String Description;
    private String Link;
    private String Thumbnail;
    /**
     * The upload date is kept as raw text; no parsing or format check happens here.
     */
    private String UploadDate;
    /**
     * VideoId is a primitive int, so it reads 0 until set, while the String fields read null.
     */
    private int VideoId;
    private String VideoName;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        Order = order;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getUploadDate() {
        return UploadDate;
    }

    public void setUploadDate(String uploadDate) {
        UploadDate = uploadDate;
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }
}
