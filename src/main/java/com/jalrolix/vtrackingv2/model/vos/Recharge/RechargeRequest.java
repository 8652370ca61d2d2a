/*
 * Packs a token, device number, card code and captcha into one recharge request. All four are
 * fixed at construction and can still be changed later through the setters.
 */
package com.jalrolix.vtrackingv2.model.vos.Recharge;

public class RechargeRequest {

    private String token;
    private String DeviceNumber;
    private String CardCode;
    private String Captcha;

    /**
     * Copies the four arguments in order. They are all Strings, so a swapped card code and device
     * number compiles and is stored unnoticed.
     */
    public RechargeRequest(String token, String deviceNumber, String cardCode, String captcha) {
        this.token = token;
        DeviceNumber = deviceNumber;
        CardCode = cardCode;
        Captcha = captcha;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        DeviceNumber = deviceNumber;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }

    public String getCaptcha() {
        return Captcha;
    }

    public void setCaptcha(String captcha) {
        Captcha = captcha;
    }
}
