/*
 * Same shape as the connection response: BaseResponse plus Message and ResultCode.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class CreateTransportResponse extends BaseResponse {

    private String Message;
    /**
     * Defaults to 0, while Message defaults to null.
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
