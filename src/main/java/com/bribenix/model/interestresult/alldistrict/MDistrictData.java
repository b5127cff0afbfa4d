/*
 * Holds the "alldistrict" JSON array as plain strings; Gson fills it through the implicit no-arg
 * constructor, so it stays null when the key is absent.
 */
package com.bribenix.model.interestresult.alldistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MDistrictData {

    @SerializedName("alldistrict")
    @Expose
    private List<String> alldistrict = null;

    public List<String> getAlldistrict() {
        return alldistrict;
    }

    public void setAlldistrict(List<String> alldistrict) {
        this.alldistrict = alldistrict;
    }

}
