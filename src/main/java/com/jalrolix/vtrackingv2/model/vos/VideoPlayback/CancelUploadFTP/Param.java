/*
 * Gson-mapped pair of a device id and a sequence string, written under the JSON keys devIdno and
 * seq. The constructor fills both fields, and the setters or the public fields can replace either
 * one later.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CancelUploadFTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Param {

    @SerializedName("devIdno")
    @Expose
    public String devIdno;
    @SerializedName("seq")
    @Expose
    public String seq;

    public String getDevIdno() {
        return devIdno;
    }

    public Param(String devIdno, String seq) {
        this.devIdno = devIdno;
        this.seq = seq;
    }

    public void setDevIdno(String devIdno) {
        this.devIdno = devIdno;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

}
