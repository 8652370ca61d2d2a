package com.jalrolix.vtrackingv2.model.vos.mapobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Google Directions call. Nothing reads the routes, so only the status is mapped.
 */
public class DirectionGMap {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
