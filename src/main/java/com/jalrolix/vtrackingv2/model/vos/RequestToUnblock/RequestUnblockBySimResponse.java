/*
 * Holds the outcome of an unblock-by-SIM call: a message, an integer result code and a token.
 */
package com.jalrolix.vtrackingv2.model.vos.RequestToUnblock;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class RequestUnblockBySimResponse extends BaseResponse {

    private String Message;
    private int ResultCode;
    private String token;

    /**
     * A null message comes back as an empty string, while ResultCode is a primitive that reads 0
     * when never set.
     */
    public String getMessage() {
        if (Message == null)
            return "";
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
