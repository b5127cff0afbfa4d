/*
 * Holds a mobile number, a udisecode and a name as a Gson-mapped body, and each field maps to the
 * JSON key of the same spelling.
 */
package com.bribenix.model.userregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MRegistrationRequest {
    @Expose
    @SerializedName("mobileno")
    private String mobileno;
    @Expose
    @SerializedName("udisecode")
    private String udisecode;
    /**
     * Fields hold null until their setter runs, and with Gson's default settings a null field is
     * left out of the written JSON.
     */
    @Expose
    @SerializedName("name")
    private String name;

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getUdisecode() {
        return udisecode;
    }

    public void setUdisecode(String udisecode) {
        this.udisecode = udisecode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
