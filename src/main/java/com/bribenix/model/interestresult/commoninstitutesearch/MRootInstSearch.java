package com.bribenix.model.interestresult.commoninstitutesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"body": MRequestInstSearch} and read back as the paged reply {"status", "message",
 * "count", "next", "data": MInstSearchData}. Only body is set on a request, and Gson leaves the
 * null fields out.
 */
public class MRootInstSearch {
    @SerializedName("body")
    @Expose
    private MRequestInstSearch body;
    /**
     * Boxed so that it stays out of a request. isStatus reads a missing value as false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Total number of matches over all pages, null when the reply has no count.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Link to the next page, whose page number follows the first "="; null on the last page.
     */
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("data")
    @Expose
    private MInstSearchData data;

    public void setBody(MRequestInstSearch body) {
        this.body = body;
    }

    public boolean isStatus() {
        return Boolean.TRUE.equals(status);
    }

    public String getMessage() {
        return message;
    }

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public MInstSearchData getData() {
        return data;
    }
}
