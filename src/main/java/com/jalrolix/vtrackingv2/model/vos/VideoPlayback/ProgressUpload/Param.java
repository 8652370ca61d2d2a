/*
 * Request parameter that pairs a device id with a list of LstSeq entries, serialized under devIdno
 * and lstSeq.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Param {

    @SerializedName("devIdno")
    @Expose
    public String devIdno;
    @SerializedName("lstSeq")
    @Expose
    public List<LstSeq> lstSeq = null;

    public Param(String devIdno, List<LstSeq> lstSeq) {
        this.devIdno = devIdno;
        this.lstSeq = lstSeq;
    }

}
