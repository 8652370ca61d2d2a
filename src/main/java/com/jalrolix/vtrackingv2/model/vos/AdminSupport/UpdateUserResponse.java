/*
 * Adds a text message and an integer result code to the BaseResponse fields. ResultCode reads 0
 * and Message reads null until their setters run.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSupport;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class UpdateUserResponse extends BaseResponse {
    private String Message;
    private int ResultCode;

    public String getMessage() {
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
}
