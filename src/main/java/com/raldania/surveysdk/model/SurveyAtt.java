/*
 * Carries one subscriber attribute as three strings and can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: isdn, surveyAtt, then surveyAttValue.
 */
package com.raldania.surveysdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One survey attribute of a subscriber (for example SME_ADDRESS), sent as a listSurveyAtt element.
 */
public class SurveyAtt implements Parcelable {
    private String isdn;
    private String surveyAtt;
    private String surveyAttValue;

    public SurveyAtt(String isdn, String surveyAtt, String surveyAttValue) {
        this.isdn = isdn;
        this.surveyAtt = surveyAtt;
        this.surveyAttValue = surveyAttValue;
    }

    /**
     * Reads back in the exact write order; a new field must go at the same place here and in
     * writeToParcel.
     */
    protected SurveyAtt(Parcel in) {
        isdn = in.readString();
        surveyAtt = in.readString();
        surveyAttValue = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SurveyAtt> CREATOR = new Creator<SurveyAtt>() {
        @Override
        public SurveyAtt createFromParcel(Parcel in) {
            return new SurveyAtt(in);
        }

        @Override
        public SurveyAtt[] newArray(int size) {
            return new SurveyAtt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isdn);
        dest.writeString(surveyAtt);
        dest.writeString(surveyAttValue);
    }

    public String getIsdn() {
        return isdn;
    }

    public String getSurveyAtt() {
        return surveyAtt;
    }

    public String getSurveyAttValue() {
        return surveyAttValue;
    }
}
