/*
 * Describes one entry in the messages by dignitaries list of MVideosList, with gjtitle and
 * engtitle titles, a URL, a unique id and a thumbnail. Gson fills it from JSON, and as a
 * Serializable it can be written with Java serialization together with its enclosing list. The
 * no-argument constructor sets every string to empty, and Gson uses that constructor, so any key
 * absent from the JSON keeps the empty string.
 */
package com.bribenix.model.videourl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MDignitriesVideo implements Serializable {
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
    /**
     * The thumbnail is read from the JSON key imgname, not webthumbnail, so getWebthumbnail
     * returns whatever the feed sends as imgname.
     */
    @Expose
    @SerializedName("imgname")
    private String webthumbnail;
    @Expose
    @SerializedName("engtitle")
    private String engtitle;

    public MDignitriesVideo() {
        this.gjtitle = "";
        this.url = "";
        this.uniqueid = "";
        this.webthumbnail = "";
        this.engtitle = "";
    }

    /**
     * Assigns the arguments as given, so a null passed here stays null, unlike the empty defaults
     * of the no-argument constructor.
     */
    public MDignitriesVideo(String gjtitle, String url, String uniqueid, String webthumbnail, String engtitle) {
        this.gjtitle = gjtitle;
        this.url = url;
        this.uniqueid = uniqueid;
        this.webthumbnail = webthumbnail;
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
        return webthumbnail;
    }

    public void setWebthumbnail(String webthumbnail) {
        this.webthumbnail = webthumbnail;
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
