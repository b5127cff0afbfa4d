/*
 * Gson model for a district-wise login report response: it holds one list of per-district rows,
 * each read from the "reports" array.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MDistrictWiseLoginDataResponseModel {
    /**
     * The list starts empty, so a caller can iterate it even when no rows were added. If Gson sets
     * the field from JSON, it holds whatever that JSON gives.
     */
    @SerializedName("reports")
    @Expose
    private List<MDistrictWiseLoginDetailsResponseModel> reports = new ArrayList<>();

    public List<MDistrictWiseLoginDetailsResponseModel> getReports() {
        return reports;
    }

    public void setReports(List<MDistrictWiseLoginDetailsResponseModel> reports) {
        this.reports = reports;
    }
}
