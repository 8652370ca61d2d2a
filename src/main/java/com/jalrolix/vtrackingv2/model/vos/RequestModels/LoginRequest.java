/*
 * Carries the login credentials and device details as one JSON object; all five values go to the
 * constructor, and the setters let a caller change any of them before sending.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login body. The caller sends deviceType 1 (this Android app), its API version "4.0" and the
 * device id.
 */
public class LoginRequest {

    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * A number, so the JSON carries 1 rather than a text label.
     */
    @SerializedName("DeviceType")
    @Expose
    private int deviceType;
    /**
     * A string, so "4.0" is sent quoted and not as a number.
     */
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * Whatever id string the caller passes; this class does not read it from the device.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    /**
     * No argument is checked, so a null username or password is passed on, and Gson by default
     * leaves null fields out of the JSON.
     */
    public LoginRequest(String username, String password, int deviceType, String version, String deviceId) {
        this.username = username;
        this.password = password;
        this.deviceType = deviceType;
        this.version = version;
        this.deviceId = deviceId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
