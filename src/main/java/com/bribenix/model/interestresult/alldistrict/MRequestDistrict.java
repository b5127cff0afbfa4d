package com.bribenix.model.interestresult.alldistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"activity": ...}. A null activity is left out of the JSON.
 */
public class MRequestDistrict {
    @SerializedName("activity")
    @Expose
    private String activity;

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
