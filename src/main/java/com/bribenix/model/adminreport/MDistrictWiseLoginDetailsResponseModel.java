/*
 * One district's row in the login report. It maps four integer counts and the district name from
 * JSON keys. Every field has a zero or empty default.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDistrictWiseLoginDetailsResponseModel {
    @SerializedName("schools")
    @Expose
    private int schools = 0;
    @SerializedName("total")
    @Expose
    private int total = 0;
    @SerializedName("interest")
    @Expose
    private int interest = 0;
    @SerializedName("aptitude")
    @Expose
    private int aptitude = 0;
    /**
     * The JSON key is "DistrictName" with a capital D and N. Gson matches keys case-sensitively,
     * so a lowercase key would leave this field at its empty default.
     */
    @SerializedName("DistrictName")
    @Expose
    private String districtName = "";

    /**
     * The getters and setters pass values through unchanged. No total is computed from the other
     * counts, so "total" is only what the response supplied.
     */
    public int getSchools() {
        return schools;
    }

    public void setSchools(int schools) {
        this.schools = schools;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getInterest() {
        return interest;
    }

    public void setInterest(int interest) {
        this.interest = interest;
    }

    public int getAptitude() {
        return aptitude;
    }

    public void setAptitude(int aptitude) {
        this.aptitude = aptitude;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
