/*
 * Gives callers the three parts of one reply. Gson fills the fields, and the initializers give the
 * defaults for missing keys: status false, message "" and data null.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the SSC/HSC interest report: {"status", "message", "data": {"result": [...]}}.
 */
public class MSSCHSCResponseModel {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private MSSCHSCInterestReultResponseModel data = null;

    /**
     * False means either a false status or no status key at all.
     */
    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MSSCHSCInterestReultResponseModel getData() {
        return data;
    }
}
