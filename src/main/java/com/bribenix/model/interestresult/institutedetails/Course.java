/*
 * Pairs a "course" array of MResponseInstDetailsCourse items with an "interest" number; Gson fills
 * both from JSON and leaves either null when its key is missing.
 */
package com.bribenix.model.interestresult.institutedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Course {

    @SerializedName("course")
    @Expose
    private List<MResponseInstDetailsCourse> course = null;
    /**
     * This is a boxed Integer, so unboxing a null from getInterest into an int throws
     * NullPointerException.
     */
    @SerializedName("interest")
    @Expose
    private Integer interest;

    public List<MResponseInstDetailsCourse> getCourse() {
        return course;
    }

    public void setCourse(List<MResponseInstDetailsCourse> course) {
        this.course = course;
    }

    public Integer getInterest() {
        return interest;
    }

    public void setInterest(Integer interest) {
        this.interest = interest;
    }

}
