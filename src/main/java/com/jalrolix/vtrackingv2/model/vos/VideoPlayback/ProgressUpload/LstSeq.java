/*
 * Holds one sequence entry, a seq string and its begin time, which Gson writes under the keys seq
 * and begintime. The only way to set values is the constructor or the public fields.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstSeq {

    @SerializedName("seq")
    @Expose
    public String seq;
    @SerializedName("begintime")
    @Expose
    public String begintime;

    public LstSeq(String seq, String begintime) {
        this.seq = seq;
        this.begintime = begintime;
    }

}
