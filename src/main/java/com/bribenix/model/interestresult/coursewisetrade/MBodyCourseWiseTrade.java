package com.bribenix.model.interestresult.coursewisetrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"body": MRequestCourseWiseTrade} and read back as the reply {"status", "message",
 * "data": MCourseWiseTradeData}. Only body is set on a request, and Gson leaves the null fields
 * out.
 */
public class MBodyCourseWiseTrade {
    @SerializedName("body")
    @Expose
    private MRequestCourseWiseTrade body;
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
    private MCourseWiseTradeData data;

    public void setBody(MRequestCourseWiseTrade body) {
        this.body = body;
    }

    public boolean isStatus() {
        return Boolean.TRUE.equals(status);
    }

    public String getMessage() {
        return message;
    }

    public MCourseWiseTradeData getData() {
        return data;
    }
}
