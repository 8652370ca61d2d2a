/*
 * Response model extending BaseResponse with a Message and a ResultCode string; only getMessage
 * changes its value on the way out.
 */
package com.jalrolix.vtrackingv2.model.vos.SimCable;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class SimCableResponse extends BaseResponse {
    private String Message;
    private String ResultCode;

    public String getMessage() {
        // Maps null to "" so callers can show or concatenate the message without a null check;
        // ResultCode gets no such guard.
        return Message==null?"":Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }
}
