package com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The quick messages of one device type (e.g. "VTR"). The list stays null when the key is
 * missing.
 */
public class SMSInfo {

    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("SmsList")
    @Expose
    private ArrayList<SmsList> smsList = null;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<SmsList> getSmsList() {
        return smsList;
    }

    public void setSmsList(ArrayList<SmsList> smsList) {
        this.smsList = smsList;
    }
}
