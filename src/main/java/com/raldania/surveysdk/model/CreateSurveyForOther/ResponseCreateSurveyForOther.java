package com.raldania.surveysdk.model.CreateSurveyForOther;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of createSurveyForOther, createSurveyForCampaign, updateSurveyCustomerAnswerForOther and
 * addIsdnToSurveyIsdnBlacklistCampaign: errorCode "00" is success, description the server's text.
 * The create calls also return the new survey's id and its form id.
 */
public class ResponseCreateSurveyForOther {
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("description")
    private String description;
    @SerializedName("surveyId")
    private String surveyId;
    @SerializedName("surveyFormId")
    private String surveyFormId;

    public String getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getSurveyFormId() {
        return surveyFormId;
    }
}
