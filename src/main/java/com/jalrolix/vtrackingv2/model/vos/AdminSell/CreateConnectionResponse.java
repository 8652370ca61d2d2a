/*
 * Adds a message and an integer result code to the fields of BaseResponse.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class CreateConnectionResponse extends BaseResponse {

    private String Message;
    /**
     * Because it is an int, it reads 0 when never set or when absent from the response.
     */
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
