/*
 * Holds one camera snapshot entry: image address, place, camera number and capture time, each
 * bound to its capitalised JSON key.
 */
package com.jalrolix.vtrackingv2.model.vos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of ListOfPicture in CameraResponse. Time is "yyyy-MM-dd HH:mm:ss".
 */
public class Picture {

    @SerializedName("Url")
    @Expose
    private String url;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * camera is a primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("Camera")
    @Expose
    private int camera;
    /**
     * Kept as text, so turning it into a date is left to the reader.
     */
    @SerializedName("Time")
    @Expose
    private String time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
