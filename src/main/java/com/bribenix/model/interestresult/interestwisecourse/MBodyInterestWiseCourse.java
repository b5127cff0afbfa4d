package com.bribenix.model.interestresult.interestwisecourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"body": MRequestIntWiseCourse} and read back as the reply {"status", "message", "data":
 * MIntWiseCourseData}. Only body is set on a request, and Gson leaves the null fields out.
 */
public class MBodyInterestWiseCourse {
    @SerializedName("body")
    @Expose
    private MRequestIntWiseCourse body;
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
    private MIntWiseCourseData data;

    public void setBody(MRequestIntWiseCourse body) {
        this.body = body;
    }

    public boolean isStatus() {
        return Boolean.TRUE.equals(status);
    }

    public String getMessage() {
        return message;
    }

    public MIntWiseCourseData getData() {
        return data;
    }
}
