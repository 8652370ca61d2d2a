package com.jalrolix.vtrackingv2.model.vos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the video server's login action: the session id that its other actions take as
 * "jsession".
 */
public class Jsession {

    @SerializedName("jsession")
    @Expose
    private String jsession;

    public String getJsession() {
        return jsession;
    }

    public void setJsession(String jsession) {
        this.jsession = jsession;
    }
}
