package com.bribenix.model.interestresult.commoninstitutesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One institute in a search reply. Every value, the id included, is a String and starts as "", so
 * an empty instance (the list's loading placeholder) and missing keys both read as "".
 */
public class MResponseInstSearch {
    @SerializedName("instituteid")
    @Expose
    private String instituteid = "";
    @SerializedName("institutename")
    @Expose
    private String institutename = "";
    @SerializedName("address")
    @Expose
    private String address = "";
    @SerializedName("taluka")
    @Expose
    private String taluka = "";
    @SerializedName("district")
    @Expose
    private String district = "";
    @SerializedName("phone")
    @Expose
    private String phone = "";
    @SerializedName("email")
    @Expose
    private String email = "";

    public String getInstituteid() {
        return instituteid;
    }

    public String getInstitutename() {
        return institutename;
    }

    public String getAddress() {
        return address;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getDistrict() {
        return district;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
