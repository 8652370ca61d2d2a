package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

/**
 * Request body only: asks whether the device with this code is an MDVR (camera) device.
 */
public class CheckMDVRRequest {

    private String token;
    private String DeviceCode;

    public CheckMDVRRequest(String token, String deviceCode) {
        this.token = token;
        DeviceCode = deviceCode;
    }
}
