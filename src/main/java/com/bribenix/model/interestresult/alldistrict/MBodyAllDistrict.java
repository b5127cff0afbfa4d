package com.bribenix.model.interestresult.alldistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"body": MRequestDistrict} and read back as the reply {"status", "message", "data":
 * MDistrictData}. Only body is set on a request, and Gson leaves the null fields out.
 */
public class MBodyAllDistrict {
    @SerializedName("body")
    @Expose
    private MRequestDistrict body;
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
    private MDistrictData data;

    public void setBody(MRequestDistrict body) {
        this.body = body;
    }

    public boolean isStatus() {
        return Boolean.TRUE.equals(status);
    }

    public String getMessage() {
        return message;
    }

    public MDistrictData getData() {
        return data;
    }
}
