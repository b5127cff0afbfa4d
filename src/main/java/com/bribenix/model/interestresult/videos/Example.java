/*
 * Gives callers the three parts of the video list reply, filled by Gson. For a missing key, status
 * reads false, message "" and data null, so check getData before using the list.
 */
package com.bribenix.model.interestresult.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the video list request: {"status", "message", "data": {"videoslist": [...]}}.
 */
public class Example {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private Data data = null;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
