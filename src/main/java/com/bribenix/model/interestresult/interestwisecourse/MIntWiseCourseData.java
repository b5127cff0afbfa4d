/*
 * Holds an interest id and name together with a "course" array of MResponseIntWiseCourse entries,
 * all filled by Gson and null when absent.
 */
package com.bribenix.model.interestresult.interestwisecourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MIntWiseCourseData {

    /**
     * This is an Integer here but a String in MResponseAllInterest, so comparing the two needs a
     * conversion; for example, Integer.valueOf("7").equals(7) is true.
     */
    @SerializedName("interestid")
    @Expose
    private Integer interestid;
    @SerializedName("interestname")
    @Expose
    private String interestname;
    @SerializedName("course")
    @Expose
    private List<MResponseIntWiseCourse> course = null;

    public List<MResponseIntWiseCourse> getCourse() {
        return course;
    }

    public void setCourse(List<MResponseIntWiseCourse> course) {
        this.course = course;
    }

    public String getInterestname() {
        return interestname;
    }

    public void setInterestname(String interestname) {
        this.interestname = interestname;
    }

    public Integer getInterestid() {
        return interestid;
    }

    public void setInterestid(Integer interestid) {
        this.interestid = interestid;
    }

}
