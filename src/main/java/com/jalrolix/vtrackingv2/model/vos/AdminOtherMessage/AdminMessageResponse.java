/*
 * Response holder whose two fields Gson fills from the JSON keys "SMSInfos" and "errorCode".
 */
package com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminMessageResponse {

    /**
     * Stays null when the key is absent from the response, so callers must null-check before
     * iterating.
     */
    @SerializedName("SMSInfos")
    @Expose
    private ArrayList<SMSInfo> sMSInfos = null;

    /**
     * Reads 0 if the key is missing.
     */
    @SerializedName("errorCode")
    @Expose
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ArrayList<SMSInfo> getSMSInfos() {
        return sMSInfos;
    }

    public void setSMSInfos(ArrayList<SMSInfo> sMSInfos) {
        this.sMSInfos = sMSInfos;
    }
}
