package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Content of the "d" envelope of GetInforConfigMDVR. ErrorCode 200 means Data holds the video
 * server's settings and session.
 */
public class DGetInforConfigMDVR {

    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("Data")
    @Expose
    private DataGetInforConfig dataGetInforConfig;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public DataGetInforConfig getDataGetInforConfig() {
        return dataGetInforConfig;
    }

    public void setDataGetInforConfig(DataGetInforConfig dataGetInforConfig) {
        this.dataGetInforConfig = dataGetInforConfig;
    }
}
