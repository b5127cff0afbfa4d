/*
 * Holds school details read from JSON: district, address, name, pincode, udise, block and a uuid,
 * each a plain string that Gson fills from the matching key. Nothing here validates or converts a
 * value, so a pincode stays text and keeps any leading zeros. Keys missing from the JSON leave
 * their field null, because no constructor sets defaults.
 */
package com.bribenix.model.userregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused") public class MSearchInfoResponse {
    @Expose
    @SerializedName("schooldistrict")
    private String schooldistrict;
    @Expose
    @SerializedName("schooladdress")
    private String schooladdress;
    @Expose
    @SerializedName("schoolname")
    private String schoolname;
    @Expose
    @SerializedName("schoolpincode")
    private String schoolpincode;
    /**
     * Mapped from the key udise, which is spelled differently from the udisecode key that the
     * request classes send.
     */
    @Expose
    @SerializedName("udise")
    private String udise;
    @Expose
    @SerializedName("schoolblock")
    private String schoolblock;

    /**
     * The uuid is stored as plain text, and nothing here parses or checks its format.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public String getSchooldistrict() {
        return schooldistrict;
    }

    public void setSchooldistrict(String schooldistrict) {
        this.schooldistrict = schooldistrict;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchooladdress() {
        return schooladdress;
    }

    public void setSchooladdress(String schooladdress) {
        this.schooladdress = schooladdress;
    }

    public String getSchoolpincode() {
        return schoolpincode;
    }

    public void setSchoolpincode(String schoolpincode) {
        this.schoolpincode = schoolpincode;
    }

    public String getUdise() {
        return udise;
    }

    public void setUdise(String udise) {
        this.udise = udise;
    }

    public String getSchoolblock() {
        return schoolblock;
    }

    public void setSchoolblock(String schoolblock) {
        this.schoolblock = schoolblock;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
