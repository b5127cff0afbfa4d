/*
 * Gson response model that wraps the "schools" array of per-school rows returned for a
 * district-wise school details query.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MDistrictWiseSchoolDetailsDataModel {
    @SerializedName("schools")
    @Expose
    private List<MDistrictWiseSchoolDetailsResponseModel> schools = new ArrayList<>();

    public List<MDistrictWiseSchoolDetailsResponseModel> getSchools() {
        return schools;
    }

    public void setSchools(List<MDistrictWiseSchoolDetailsResponseModel> schools) {
        this.schools = schools;
    }
}
