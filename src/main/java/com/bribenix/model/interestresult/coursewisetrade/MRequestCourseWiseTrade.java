/*
 * Request body with an activity string and a courseid, which Gson writes under the keys "activity"
 * and "courseid".
 */
package com.bribenix.model.interestresult.coursewisetrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MRequestCourseWiseTrade {


    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    @SerializedName("activity")
    @Expose
    private String activity;
    /**
     * This is a primitive int, so a request built without calling setCourseid sends courseid 0.
     */
    @SerializedName("courseid")
    @Expose
    private int courseid;


}
