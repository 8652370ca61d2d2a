/*
 * Request body holding a token and a device code; the constructor takes the token first.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class CalibInfoRequest {

    private String DeviceCode;
    private String token;

    public CalibInfoRequest(String token, String deviceCode) {
        this.token = token;
        DeviceCode = deviceCode;
    }
}
