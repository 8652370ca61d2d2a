/*
 * Holds one question as Gson parses it from the form JSON, and can be parcelled together with its
 * answers. There is no public constructor, so instances come from Gson or from a Parcel. The
 * answers travel as a typed list: each is written through its own writeToParcel and rebuilt with
 * Answerdto.CREATOR, and their order is kept.
 */
package com.raldania.surveysdk.model.SurveyFormForOther;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A question. type: "1" single choice, "2" multiple choice, "3" free text, "4" score scale whose
 * answers are bands like "9-10". require "1" means it must be answered before going on.
 */
public class Questiondtos implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("content")
    private String content;
    @SerializedName("type")
    private String type;
    @SerializedName("require")
    private String require;
    @SerializedName("answerDTOs")
    private ArrayList<Answerdto> answerdtos;

    protected Questiondtos(Parcel in) {
        id = in.readString();
        content = in.readString();
        type = in.readString();
        require = in.readString();
        // createTypedArrayList gives null when a null list was written, so a question parsed
        // without answerDTOs stays null after a round trip.
        answerdtos = in.createTypedArrayList(Answerdto.CREATOR);
    }

    public static final Creator<Questiondtos> CREATOR = new Creator<Questiondtos>() {
        @Override
        public Questiondtos createFromParcel(Parcel in) {
            return new Questiondtos(in);
        }

        @Override
        public Questiondtos[] newArray(int size) {
            return new Questiondtos[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(require);
        // Written last, matching the read order of the Parcel constructor.
        dest.writeTypedList(answerdtos);
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getRequire() {
        return require;
    }

    public ArrayList<Answerdto> getAnswerdtos() {
        return answerdtos;
    }
}
