/*
 * Request body that wraps a ProgressUpload Param under the JSON key param. The field is private
 * and has no getter, so only the constructor sets it, and Gson reads it by reflection.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressUploadFTPResquest {

    @SerializedName("param")
    @Expose
    private com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.Param param;

    public ProgressUploadFTPResquest(Param param) {
        this.param = param;
    }

}
