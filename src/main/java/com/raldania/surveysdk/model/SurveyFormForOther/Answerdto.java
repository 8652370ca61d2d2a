/*
 * Holds one answer as Gson parses it from the form JSON, plus the score bounds derived later. The
 * bounds list is transient, so Gson neither fills it from JSON nor writes it back. The Parcelable
 * path writes it after the four strings, so bounds that were already parsed survive being passed
 * through a Parcel.
 */
package com.raldania.surveysdk.model.SurveyFormForOther;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An answer of a question. For a score question content is a band "a-b" and integers holds its
 * bounds [a, b] once UtilsChatbotSurvey.checkColorPoint has parsed it; sectionnextid is the
 * section this answer leads to.
 */
public class Answerdto implements Parcelable {
    @SerializedName("content")
    private String content;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private String id;
    @SerializedName("sectionNextId")
    private String sectionnextid;
    private transient ArrayList<Integer> integers = new ArrayList<>();

    /**
     * Leaves sectionnextid null, because this constructor takes no next-section value.
     */
    public Answerdto(String content, String description, String id, ArrayList<Integer> integers) {
        this.content = content;
        this.description = description;
        this.id = id;
        this.integers = integers;
    }

    /**
     * Reads in the same order writeToParcel writes. The bounds go into a fresh list, and Integer's
     * class loader is enough because the list holds only boxed integers.
     */
    protected Answerdto(Parcel in) {
        content = in.readString();
        description = in.readString();
        id = in.readString();
        sectionnextid = in.readString();
        integers = new ArrayList<>();
        in.readList(integers, Integer.class.getClassLoader());
    }

    public static final Creator<Answerdto> CREATOR = new Creator<Answerdto>() {
        @Override
        public Answerdto createFromParcel(Parcel in) {
            return new Answerdto(in);
        }

        @Override
        public Answerdto[] newArray(int size) {
            return new Answerdto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(id);
        dest.writeString(sectionnextid);
        // Must stay last to match the reading order of the Parcel constructor.
        dest.writeList(integers);
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getSectionnextid() {
        return sectionnextid;
    }

    public ArrayList<Integer> getIntegers() {
        return integers;
    }
}
