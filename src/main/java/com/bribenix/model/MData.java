package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope for school data: {"status", "message", "data": MSchoolsData}. data stays null when
 * the key is absent.
 */
public class MData {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private MSchoolsData data = null;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MSchoolsData getData() {
        return data;
    }
}
