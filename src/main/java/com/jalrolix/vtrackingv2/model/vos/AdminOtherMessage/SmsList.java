package com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quick message: a title, a description, and the SMS texts that read (Get) and write (Set)
 * the setting. Get and Set may be empty.
 */
public class SmsList {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Desc")
    @Expose
    private String desc;
    @SerializedName("Get")
    @Expose
    private String get;
    @SerializedName("Set")
    @Expose
    private String set;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }
}
