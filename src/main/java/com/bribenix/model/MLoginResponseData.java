/*
 * Maps the login reply as Gson JSON: a token, role, password, device number, a flag for whether a
 * password is set, and district, block and school codes. No field has an initial value, so a
 * missing string key stays null and the missing flag stays false. Each accessor passes its value
 * through unchanged.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLoginResponseData {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("devicenumber")
    @Expose
    private String devicenumber;
    /**
     * This is a primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("is_password_set")
    @Expose
    private boolean is_password_set;
    @SerializedName("district_code")
    @Expose
    private String district_code;
    @SerializedName("block_code")
    private String block_code;

    @SerializedName("school_index")
    @Expose
    private String school_index;

    public String getSchool_index() {
        return school_index;
    }

    public void setSchool_index(String school_index) {
        this.school_index = school_index;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevicenumber() {
        return devicenumber;
    }

    public void setDevicenumber(String devicenumber) {
        this.devicenumber = devicenumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The getter name comes from the field name, which gives the doubled "isIs" prefix.
     */
    public boolean isIs_password_set() {
        return is_password_set;
    }

    public void setIs_password_set(boolean is_password_set) {
        this.is_password_set = is_password_set;
    }

    public String getBlock_code() {
        return block_code;
    }

    public void setBlock_code(String block_code) {
        this.block_code = block_code;
    }

}
