/*
 * Carries the result of a renewal call, an integer code and a message, alongside whatever
 * BaseResponse holds.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class RenewalRespnse extends BaseResponse {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
