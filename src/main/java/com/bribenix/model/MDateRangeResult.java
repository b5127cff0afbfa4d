package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the exam and result date check: {"status", "message", "data": MDateFlag}. data stays
 * null when the key is absent.
 */
public class MDateRangeResult {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private MDateFlag data = null;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MDateFlag getData() {
        return data;
    }
}
