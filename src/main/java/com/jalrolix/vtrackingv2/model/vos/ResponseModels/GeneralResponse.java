package com.jalrolix.vtrackingv2.model.vos.ResponseModels;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

/**
 * Result is 1 on success. The constructor lets a caller build a stand-in reply when the server
 * sent none.
 */
public class GeneralResponse extends BaseResponse {

    private int Result;

    public GeneralResponse(int errorCode, int result) {
        setErrorCode(errorCode);
        Result = result;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
