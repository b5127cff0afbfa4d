/*
 * Carries one district name under the JSON key "districtname"; Gson reads and writes that key
 * string, not the Java field name.
 */
package com.bribenix.model.interestresult.alldistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MResponseDistrict {

    @SerializedName("districtname")
    @Expose
    private String districtname;

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

}
