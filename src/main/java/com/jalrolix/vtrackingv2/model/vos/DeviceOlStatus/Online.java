/*
 * Maps a device online-status JSON record for Gson. @SerializedName binds each lowercase JSON key
 * to its field. @Expose marks all four fields for inclusion when Gson is built to honor that
 * annotation.
 */
package com.jalrolix.vtrackingv2.model.vos.DeviceOlStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Online {
    /**
     * vid is typed Object, so Gson fills it with whatever JSON type arrives, such as a Double for
     * a number or a String for a string.
     */
    @SerializedName("vid")
    @Expose
    private Object vid;
    /**
     * online is a boxed Integer, so a missing key leaves it null rather than 0.
     */
    @SerializedName("online")
    @Expose
    private Integer online;
    @SerializedName("abbr")
    @Expose
    private String abbr;
    @SerializedName("did")
    @Expose
    private String did;

    public Object getVid() {
        return vid;
    }

    public void setVid(Object vid) {
        this.vid = vid;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
