/*
 * One school's row in the district-wise school details. It holds block and school names, the
 * "udise" value, a login flag and integer counts for interest, aptitude, devices and students.
 * Every field starts at zero, false or an empty string.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDistrictWiseSchoolDetailsResponseModel {
    @SerializedName("interest")
    @Expose
    private int interest = 0;
    @SerializedName("blockname")
    @Expose
    private String blockname = "";
    @SerializedName("schoolname")
    @Expose
    private String schoolname = "";
    /**
     * Kept as a String under the key "udise". Gson reads it as text, so any leading zeros in the
     * value are kept.
     */
    @SerializedName("udise")
    @Expose
    private String udise = "";

    @SerializedName("aptitude")
    @Expose
    private int aptitude = 0;
    /**
     * Defaults to false. A row whose JSON leaves out "login" therefore reads as not logged in, not
     * as unknown.
     */
    @SerializedName("login")
    @Expose
    private boolean login = false;
    /**
     * The device and student totals are separate keys. Neither is derived from the other, nor from
     * the interest or aptitude counts.
     */
    @SerializedName("totaldevice")
    @Expose
    private int totaldevice = 0;

    @SerializedName("totalstudent")
    @Expose
    private int totalstudent = 0;

    public int getInterest() {
        return interest;
    }

    public void setInterest(int interest) {
        this.interest = interest;
    }

    public String getBlockname() {
        return blockname;
    }

    public void setBlockname(String blockname) {
        this.blockname = blockname;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getUdise() {
        return udise;
    }

    public void setUdise(String udise) {
        this.udise = udise;
    }

    public int getAptitude() {
        return aptitude;
    }

    public void setAptitude(int aptitude) {
        this.aptitude = aptitude;
    }

    /**
     * Boolean getter named isLogin, following the JavaBean convention for boolean properties. Gson
     * itself reads the field directly, not through this getter.
     */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public int getTotalstudent() {
        return totalstudent;
    }

    public void setTotalstudent(int totalstudent) {
        this.totalstudent = totalstudent;
    }

    public int getTotaldevice() {
        return totaldevice;
    }

    public void setTotaldevice(int totaldevice) {
        this.totaldevice = totaldevice;
    }
}
