package com.bribenix.model.interestresult.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body {"activity", "seatnumber"}, also read from an error body for its "message". No
 * field has a default, so unset ones are left out of the request.
 */
public class MResultData {
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("seatnumber")
    @Expose
    private String seatnumber;
    @SerializedName("message")
    @Expose
    private String message;

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setSeatnumber(String seatnumber) {
        this.seatnumber = seatnumber;
    }

    public String getMessage() {
        return message;
    }
}
