/*
 * Gives callers the three parts of one reply. Gson fills the fields, and the initializers give the
 * defaults for missing keys: status false, message "" and data null.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the district-wise school list: {"status", "message", "data": {"schools":
 * [...]}}.
 */
public class MDistrictWiseSchoolDetailsMainResponseModel {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private MDistrictWiseSchoolDetailsDataModel data = null;

    /**
     * False can mean the server sent false or sent no status. Callers cannot tell which.
     */
    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MDistrictWiseSchoolDetailsDataModel getData() {
        return data;
    }
}
