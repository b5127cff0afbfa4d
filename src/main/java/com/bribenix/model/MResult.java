package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serves both as a request wrapper, sent as {"body": ...}, and as a reply envelope
 * {"status", "message", "data": MLoginResponseData}. No field has a default, so a request built
 * with setBody only sends "body": Gson leaves null fields out.
 */
public class MResult {
    /**
     * Boxed so that it stays out of a request. isStatus reads a missing value as false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Null when the reply has no "message" key.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private MLoginResponseData data;
    /**
     * Declared as Object because callers send different request types here. Gson writes it by
     * its runtime type.
     */
    @SerializedName("body")
    @Expose
    private Object body;

    public boolean isStatus() {
        return Boolean.TRUE.equals(status);
    }

    public String getMessage() {
        return message;
    }

    public MLoginResponseData getData() {
        return data;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
