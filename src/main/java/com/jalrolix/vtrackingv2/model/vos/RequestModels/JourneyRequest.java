/*
 * Describes one journey query: session token, vehicle id, start and end time, each bound to its
 * JSON key; with no constructor taking arguments, a new object has null strings and vehicle id 0
 * until the setters run.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Journey query body, filled through the setters. The times are plain strings whose format is
 * left to the caller.
 */
public class JourneyRequest {

    @SerializedName("token")
    @Expose
    private String token;
    /**
     * An int here, whereas the report bodies send vehicle ids as strings.
     */
    @SerializedName("VehicleID")
    @Expose
    private int vehicleID;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("EndTime")
    @Expose
    private String endTime;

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

    public String getStartTime() {
        return startTime;
    }

    /**
     * Start and end are never compared, so an end before the start is sent unchanged.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
