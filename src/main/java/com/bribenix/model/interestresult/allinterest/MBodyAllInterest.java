package com.bribenix.model.interestresult.allinterest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"body": MRequestAllInterest} and read back as the reply {"status", "message", "data":
 * MAllInterestData}. Only body is set on a request, and Gson leaves the null fields out.
 */
public class MBodyAllInterest {
    @SerializedName("body")
    @Expose
    private MRequestAllInterest body;
    /**
     * Boxed so that it stays out of a request. isStatus reads a missing value as false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private MAllInterestData data;

    public void setBody(MRequestAllInterest body) {
        this.body = body;
    }

    public boolean isStatus() {
        return Boolean.TRUE.equals(status);
    }

    public String getMessage() {
        return message;
    }

    public MAllInterestData getData() {
        return data;
    }
}
