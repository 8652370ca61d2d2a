package com.raldania.surveysdk.model.SurveyFormForOther;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getSurveyFormForOther: the form's sections in the order the survey starts from (the
 * first one is asked first).
 */
public class ResponseSurveyFormForOther {
    @SerializedName("errorCode")
    private String errorcode;
    @SerializedName("description")
    private String description;
    @SerializedName("sectionDTOs")
    private ArrayList<Sectiondto> sectiondtos;

    public String getErrorcode() {
        return errorcode;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Sectiondto> getSectiondtos() {
        return sectiondtos;
    }
}
