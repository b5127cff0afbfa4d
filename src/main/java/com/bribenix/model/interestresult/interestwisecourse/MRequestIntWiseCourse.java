/*
 * Request body for a course list: an activity string and an interest id, which Gson writes as
 * "activity" and "interestid".
 */
package com.bribenix.model.interestresult.interestwisecourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MRequestIntWiseCourse {
    @SerializedName("activity")
    @Expose
    private String activity;
    /**
     * This is a boxed Integer, so if it is never set it stays null, and with Gson's default
     * settings the "interestid" key is left out.
     */
    @SerializedName("interestid")
    @Expose
    private Integer interestid;


    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public Integer getInterestid() {
        return interestid;
    }

    public void setInterestid(Integer interestid) {
        this.interestid = interestid;
    }
}
