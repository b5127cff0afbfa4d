/*
 * Describes one entry in the other list of MVideosList: gjtitle, engtitle, a URL, a unique id and
 * a thumbnail, each bound by Gson to a JSON key. The class is Serializable, so it can be stored
 * with its enclosing list through Java serialization. Its no-argument constructor starts every
 * field as an empty string, and Gson keeps that value for any key the JSON omits.
 */
package com.bribenix.model.videourl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"unused","CanBeFinal"})
public class MOtherVideo implements Serializable {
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
    // The JSON key is appthumbnail, but other classes can reach the value only through
    // getWebthumbnail and setWebthumbnail.
    @Expose
    @SerializedName("appthumbnail")
    private String appthumbnail;
    @Expose
    @SerializedName("engtitle")
    private String engtitle;


    public MOtherVideo() {
        this.gjtitle = "";
        this.url = "";
        this.uniqueid = "";
        this.appthumbnail = "";
        this.engtitle = "";
    }

    public MOtherVideo(String gjtitle, String url, String uniqueid, String appthumbnail, String engtitle) {
        this.gjtitle = gjtitle;
        this.url = url;
        this.uniqueid = uniqueid;
        this.appthumbnail = appthumbnail;
        this.engtitle = engtitle;
    }

    public String getGjtitle() { return gjtitle; }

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

    // Exposes serialVersionUID, and a different value would stop earlier serialized copies from
    // being read back.
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
