/*
 * Request body for one institute's details: an activity string and the institute id, which Gson
 * sends under "activity" and "instituteid".
 */
package com.bribenix.model.interestresult.institutedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MRequestInstDetails {

    @SerializedName("activity")
    @Expose
    private String activity;
    /**
     * This is a primitive int, so an unset id is sent as 0 instead of being omitted.
     */
    @SerializedName("instituteid")
    @Expose
    private int instituteid;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getInstituteid() {
        return instituteid;
    }

    public void setInstituteid(int instituteid) {
        this.instituteid = instituteid;
    }

}
