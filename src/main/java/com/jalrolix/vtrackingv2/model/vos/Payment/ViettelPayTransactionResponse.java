/*
 * Holds the reply to a payment transaction request, a message, an order id and an integer result
 * code, alongside the BaseResponse members.
 */
package com.jalrolix.vtrackingv2.model.vos.Payment;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class ViettelPayTransactionResponse extends BaseResponse {

    private String Message;
    private String OrderId;
    /**
     * A primitive int, so it reads 0 until a value is set; a zero here cannot be told apart from
     * an unset code.
     */
    private int ResultCode;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }
}
