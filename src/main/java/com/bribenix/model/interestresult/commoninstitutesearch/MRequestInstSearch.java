/*
 * Request body for an institute search: an activity string plus district, course, trade and
 * free-text filters, each mapped to a fixed JSON key for Gson.
 */
package com.bribenix.model.interestresult.commoninstitutesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MRequestInstSearch {

    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("districtname")
    @Expose
    private String districtname;
    /**
     * courseid and tradeid are primitive ints, so an unset one is still sent as 0 rather than left
     * out, unlike the String fields, which Gson's default settings omit when null.
     */
    @SerializedName("courseid")
    @Expose
    private int courseid;
    /**
     * MResponseCourseWiseTrade holds tradeid as a String, so it must be parsed to an int before
     * setTradeid.
     */
    @SerializedName("tradeid")
    @Expose
    private int tradeid;
    @SerializedName("institutesearch")
    @Expose
    private String institutesearch;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public int getTradeid() {
        return tradeid;
    }

    public void setTradeid(int tradeid) {
        this.tradeid = tradeid;
    }

    public String getInstitutesearch() {
        return institutesearch;
    }

    public void setInstitutesearch(String institutesearch) {
        this.institutesearch = institutesearch;
    }

}
