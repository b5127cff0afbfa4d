package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the result request: {"status", "message", "data": MTestResultResponseBody}. Error bodies
 * are read into the same type. data stays null when the key is absent.
 */
public class MTestResultResponseRoot {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private MTestResultResponseBody data = null;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MTestResultResponseBody getData() {
        return data;
    }
}
