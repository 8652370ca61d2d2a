package com.jalrolix.vtrackingv2.model.vos.DeviceOlStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the video server's device-online action: one Online entry per queried device. The
 * list stays null when the key is missing.
 */
public class DeviceOlStatus {

    @SerializedName("onlines")
    @Expose
    private List<Online> onlines = null;

    public List<Online> getOnlines() {
        return onlines;
    }

    public void setOnlines(List<Online> onlines) {
        this.onlines = onlines;
    }
}
