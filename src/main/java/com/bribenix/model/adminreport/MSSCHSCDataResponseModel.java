/*
 * One result row: an institute count for a course name under an interest name. The SSC/HSC
 * interest result response carries a list of these rows.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MSSCHSCDataResponseModel {
    /**
     * Defaults to zero, so a row without "institutecount" reads as zero institutes.
     */
    @SerializedName("institutecount")
    @Expose
    private int institutecount = 0;
    @SerializedName("coursename")
    @Expose
    private String coursename = "";
    @SerializedName("interestname")
    @Expose
    private String interestname = "";

    public int getInstitutecount() {
        return institutecount;
    }

    public void setInstitutecount(int institutecount) {
        this.institutecount = institutecount;
    }

    /**
     * The course and interest names are plain strings with empty defaults. No check ties a course
     * to its interest.
     */
    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getInterestname() {
        return interestname;
    }

    public void setInterestname(String interestname) {
        this.interestname = interestname;
    }
}
