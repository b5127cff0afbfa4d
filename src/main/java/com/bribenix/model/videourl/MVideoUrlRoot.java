/*
 * Gives callers the three parts of the video URL reply, filled by Gson. For a missing key, status
 * reads false, message "" and data null, so check getData before use.
 */
package com.bribenix.model.videourl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the video URL request: {"status", "message", "data": MVideosList}.
 */
public class MVideoUrlRoot {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private MVideosList data = null;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MVideosList getData() {
        return data;
    }
}
