/*
 * Maps one entry of an interest or video list: six JSON keys, each read into a String field, with
 * one getter and one setter per field and no checks or conversions.
 */
package com.bribenix.model.interestresult.allinterest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MResponseAllInterest {

    /**
     * This is a String here, but MRequestIntWiseCourse and MIntWiseCourseData type interestid as
     * Integer, so passing this value on needs a parse such as Integer.valueOf, which throws
     * NumberFormatException on non-digits.
     */
    @SerializedName("interestid")
    @Expose
    private String interestid;
    @SerializedName("interestname")
    @Expose
    private String interestname;
    /**
     * url and imgname are stored exactly as received; nothing here builds or checks them.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("engname")
    @Expose
    private String engname;
    @SerializedName("imgname")
    @Expose
    private String imgname;
    @SerializedName("gjname")
    @Expose
    private String gjname;

    public String getInterestid() {
        return interestid;
    }

    public void setInterestid(String interestid) {
        this.interestid = interestid;
    }

    public String getInterestname() {
        return interestname;
    }

    public void setInterestname(String interestname) {
        this.interestname = interestname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEngname() {
        return engname;
    }

    public void setEngname(String engname) {
        this.engname = engname;
    }

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public String getGjname() {
        return gjname;
    }

    public void setGjname(String gjname) {
        this.gjname = gjname;
    }
}
