/*
 * Wraps two JSON arrays, "allinterest" and "allvideos", and parses both into MResponseAllInterest
 * items, so a video entry has the same six string fields as an interest entry.
 */
package com.bribenix.model.interestresult.allinterest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MAllInterestData {

    @SerializedName("allinterest")
    @Expose
    private List<MResponseAllInterest> allinterest = null;
    /**
     * Either list is null whenever its key is missing from the JSON, so both need a null check
     * before iterating.
     */
    @SerializedName("allvideos")
    @Expose
    private List<MResponseAllInterest> allvideos;

    public List<MResponseAllInterest> getAllinterest() {
        return allinterest;
    }
    public void setAllinterest(List<MResponseAllInterest> allinterest) {
        this.allinterest = allinterest;
    }

    public List<MResponseAllInterest> getAllvideos() {
        return allvideos;
    }

    public void setAllvideos(List<MResponseAllInterest> allvideos) {
        this.allvideos = allvideos;
    }
}
