/*
 * Request body that carries a single seat number, which Gson writes under the JSON key
 * "seatnumber".
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MTestResultRequestBody {
    @Expose
    @SerializedName("seatnumber")
    private String seatnumber;

    public String getSeatnumber() {
        return seatnumber;
    }

    public void setSeatnumber(String seatnumber) {
        this.seatnumber = seatnumber;
    }
}
