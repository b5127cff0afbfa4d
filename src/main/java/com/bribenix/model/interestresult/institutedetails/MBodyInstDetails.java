package com.bribenix.model.interestresult.institutedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sent as {"body": MRequestInstDetails} and read back as the reply {"status",
 * "data": {"course": [...]}}. The object under "data" has the same type and only its course list
 * is used. Only body is set on a request, and Gson leaves the null fields out. The reply's
 * "message" is not read, so it has no field here.
 */
public class MBodyInstDetails {
    @SerializedName("body")
    @Expose
    private MRequestInstDetails body;
    /**
     * Boxed so that it stays out of a request. isStatus reads a missing value as false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private MBodyInstDetails data;
    /**
     * Null, not empty, when the "course" key is absent.
     */
    @SerializedName("course")
    @Expose
    private List<Course> course;

    public void setBody(MRequestInstDetails body) {
        this.body = body;
    }

    public boolean isStatus() {
        return Boolean.TRUE.equals(status);
    }

    public MBodyInstDetails getData() {
        return data;
    }

    public List<Course> getCourse() {
        return course;
    }
}
