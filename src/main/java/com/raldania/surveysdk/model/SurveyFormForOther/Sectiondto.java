/*
 * Holds one parsed section and can be parcelled with its question nested inside. The question goes
 * through writeParcelable, which records its class name, so the reader must pass a class loader
 * that can find Questiondtos. The three fields are written and read as id, question, then
 * sectionNextId.
 */
package com.raldania.surveysdk.model.SurveyFormForOther;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One section of a survey form. It holds a single question; sectionNextId is the section that
 * follows a free-text answer, empty when the survey ends there.
 */
public class Sectiondto implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("questionDTOs")
    private Questiondtos questiondtos;
    @SerializedName("sectionNextId")
    private String sectionNextId;

    protected Sectiondto(Parcel in) {
        id = in.readString();
        // Returns null when the section was written with a null question.
        questiondtos = in.readParcelable(Questiondtos.class.getClassLoader());
        sectionNextId = in.readString();
    }

    public static final Creator<Sectiondto> CREATOR = new Creator<Sectiondto>() {
        @Override
        public Sectiondto createFromParcel(Parcel in) {
            return new Sectiondto(in);
        }

        @Override
        public Sectiondto[] newArray(int size) {
            return new Sectiondto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The flags are passed on so the nested question is written under the same rules as the
        // section.
        dest.writeParcelable(questiondtos, flags);
        dest.writeString(sectionNextId);
    }

    public String getId() {
        return id;
    }

    public Questiondtos getQuestiondtos() {
        return questiondtos;
    }

    public String getSectionNextId() {
        return sectionNextId;
    }
}
