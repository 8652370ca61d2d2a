/*
 * Request body pairing a device code and a SIM number with a token; its setters let callers change
 * any field after construction.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class ImeiConnectionRequest {

    private String DeviceCode;
    private String Sim;
    private String token;

    /**
     * Argument order is deviceCode, sim, token, unlike the token-first requests; swapping two of
     * these strings still compiles.
     */
    public ImeiConnectionRequest( String deviceCode, String sim, String token) {
        DeviceCode = deviceCode;
        Sim = sim;
        this.token = token;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getSim() {
        return Sim;
    }

    public void setSim(String sim) {
        Sim = sim;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
