package com.raldania.surveysdk.model.CheckIsdnSurveyCampaign;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkIsdnSurveyCampaign: errorCode "00" means the subscriber is in a running campaign
 * and may be surveyed; otherwise errorDetail says why not.
 */
public class ResponseCheckIsdnSurveyCampaign {
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorDetail")
    private String errorDetail;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
