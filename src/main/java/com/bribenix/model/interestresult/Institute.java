package com.bribenix.model.interestresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One institute row with name and address. There are no setters, so the values come only from
 * Gson; a missing key leaves null.
 */
public class Institute {
    @SerializedName("instname")
    @Expose
    private String instName;
    @SerializedName("address")
    @Expose
    private String address;

    public String getInstName() {
        return instName;
    }

    public String getAddress() {
        return address;
    }
}
