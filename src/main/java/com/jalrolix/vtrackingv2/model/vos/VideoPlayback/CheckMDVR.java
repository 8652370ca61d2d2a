/*
 * Gson model of a device check reply whose values all arrive as strings. getIsMDVR and
 * getErrorCode convert two of them. The class has no setters, so only Gson fills it.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckMDVR {
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("DEVICE_CODE")
    @Expose
    private String deviceCode;
    @SerializedName("DEVICE_ID")
    @Expose
    private String deviceID;
    @SerializedName("DEVICE_TYPE_ID")
    @Expose
    private String deviceTypeID;
    @SerializedName("IS_MDVR")
    @Expose
    private String isMDVR;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceTypeID() {
        return deviceTypeID;
    }

    public Boolean getIsMDVR() {
        // True only for the exact lowercase string "true"; "True", "1" or a missing key all give
        // false.
        if(isMDVR!=null && isMDVR.equals("true")) return true;
        return false;
    }

    public int getErrorCode() {
        // Integer.parseInt throws NumberFormatException on non-numeric text such as "" or " 0";
        // only a missing key yields -1.
        if(errorCode!=null) return Integer.parseInt(errorCode);
        return -1;
    }
}
