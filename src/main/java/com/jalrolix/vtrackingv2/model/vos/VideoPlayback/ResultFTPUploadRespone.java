package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of UploadFTP and DeleteUploadFTP: the payload is under JSON key "d", and data stays null
 * when that key is absent.
 */
public class ResultFTPUploadRespone {

    @SerializedName("d")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Sequence number of the upload task, used to poll its progress and to cancel it. Boxed,
         * so it is null when the server gave none.
         */
        @SerializedName("sequence")
        @Expose
        public Integer sequence;

        public Integer getSequence() {
            return sequence;
        }
    }
}
