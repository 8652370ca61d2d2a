/*
 * Gson wrapper whose single field binds the JSON object under key "d" to a DGetInforConfigMDVR;
 * the getter returns null when the reply has no "d" key.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInforConfigMDVR {
    @SerializedName("d")
    @Expose
    private DGetInforConfigMDVR dGetInforConfigMDVR;

    public DGetInforConfigMDVR getdGetInforConfigMDVR() {
        return dGetInforConfigMDVR;
    }

    public void setdGetInforConfigMDVR(DGetInforConfigMDVR dGetInforConfigMDVR) {
        this.dGetInforConfigMDVR = dGetInforConfigMDVR;
    }
}
