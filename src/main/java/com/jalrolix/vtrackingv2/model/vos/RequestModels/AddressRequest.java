/*
 * Builds the reverse-geocoding body from a token and a coordinate pair; the constructor fills all
 * three fields, and the setters can change them before sending.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reverse-geocoding body: the point whose address is wanted.
 */
public class AddressRequest {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;

    /**
     * Nothing is range-checked, so values outside ±90 and ±180 are sent as given.
     */
    public AddressRequest(String token, double latitude, double longitude) {
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
