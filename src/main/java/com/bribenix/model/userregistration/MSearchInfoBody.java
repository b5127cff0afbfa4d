/*
 * Gson-mapped holder for mobileno, udisecode and name, and the value that MSearchInfoRoot places
 * under its body key.
 */
package com.bribenix.model.userregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MSearchInfoBody {
    @Expose
    @SerializedName("mobileno")
    private String mobileno;
    @Expose
    @SerializedName("udisecode")
    private String udisecode;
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
