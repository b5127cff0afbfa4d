/*
 * Describes one entry in the interest list of MVideosList, holding gjtitle, engtitle, a URL, a
 * unique id and a thumbnail. Gson maps each field from its JSON key, and Serializable lets an
 * instance be written together with the enclosing list. The no-argument constructor starts all
 * fields as empty strings, and those remain for any key missing from the JSON.
 */
package com.bribenix.model.videourl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"unused","CanBeFinal"})
public class MInterestVideo implements Serializable {
    // Declare Constants
    private static final long serialVersionUID = 1446979124372484552L;

    // Declare Variables
    @Expose
    @SerializedName("gjtitle")
    private String gjtitle;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("uniqueid")
    private String uniqueid;
    // Filled from the JSON key appthumbnail but reached through getWebthumbnail and
    // setWebthumbnail, the same accessor names that MExpertVideo uses for a differently keyed
    // field.
    @Expose
    @SerializedName("appthumbnail")
    private String appthumbnail;
    @Expose
    @SerializedName("engtitle")
    private String engtitle;


    public MInterestVideo() {
        this.gjtitle = "";
        this.url = "";
        this.uniqueid = "";
        this.appthumbnail = "";
        this.engtitle = "";
    }

    // Stores each argument as passed, so a null is kept rather than replaced by an empty string.
    public MInterestVideo(String gjtitle, String url, String uniqueid, String appthumbnail, String engtitle) {
        this.gjtitle = gjtitle;
        this.url = url;
        this.uniqueid = uniqueid;
        this.appthumbnail = appthumbnail;
        this.engtitle = engtitle;
    }



    public String getGjtitle() {
        return gjtitle;
    }

    public void setGjtitle(String gjtitle) {
        this.gjtitle = gjtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getWebthumbnail() {
        return appthumbnail;
    }

    public void setWebthumbnail(String appthumbnail) {
        this.appthumbnail = appthumbnail;
    }

    public String getEngtitle() {
        return engtitle;
    }

    public void setEngtitle(String engtitle) {
        this.engtitle = engtitle;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
