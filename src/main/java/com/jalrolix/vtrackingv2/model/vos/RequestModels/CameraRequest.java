/*
 * Holds the parameters of a paged camera query for one vehicle over a date range, with Gson
 * annotations giving each field its JSON key.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraRequest {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("VehicleID")
    @Expose
    private int vehicleID;
    @SerializedName("RequestPage")
    @Expose
    private int requestPage;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public int getRequestPage() {
        return requestPage;
    }

    public void setRequestPage(int requestPage) {
        this.requestPage = requestPage;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
