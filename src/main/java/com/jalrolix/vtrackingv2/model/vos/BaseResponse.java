package com.jalrolix.vtrackingv2.model.vos;

/**
 * Shared part of the main host's responses. The key is "errorCode", spelled as in the other
 * responses of this host (IsAdminResponse, JourneyResponse); 200 means OK and 215 an expired
 * session. Subclasses declare their own Message or ResultCode, so none is declared here.
 */
public class BaseResponse {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
