package com.bribenix.model.interestresult.interestwisecourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course of an interest. The id is held as a String, like the other ids in replies, and is
 * parsed where a number is needed.
 */
public class MResponseIntWiseCourse {
    @SerializedName("courseid")
    @Expose
    private String courseid;
    @SerializedName("coursename")
    @Expose
    private String coursename;

    public String getCourseid() {
        return courseid;
    }

    public String getCoursename() {
        return coursename;
    }
}
