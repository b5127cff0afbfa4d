/*
 * Holds an institute search response: the "institutes" array mapped to MResponseInstSearch objects
 * and a "district" array of plain strings.
 */
package com.bribenix.model.interestresult.commoninstitutesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MInstSearchData {

    @SerializedName("institutes")
    @Expose
    private List<MResponseInstSearch> institutes = null;
    /**
     * Like institutes, this is null when the response lacks its key, so both need a null check
     * before iterating.
     */
    @SerializedName("district")
    @Expose
    private List<String> district;

    public List<MResponseInstSearch> getInstitutes() {
        return institutes;
    }

    public void setInstitutes(List<MResponseInstSearch> institutes) {
        this.institutes = institutes;
    }

    public List<String> getDistrict() {
        return district;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

}
