package com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CancelUploadFTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of DeleteUploadFTP: the device and the upload sequence to drop, under "param".
 */
public class CancelUploadFTPRequest {

    @SerializedName("param")
    @Expose
    private Param param;

    public CancelUploadFTPRequest(Param param) {
        this.param = param;
    }

}
