/*
 * Describes one entry in the messages by experts list of MVideosList: gjtitle and engtitle titles,
 * a URL, a unique id and a web thumbnail, each mapped by Gson from the key of the same name. It
 * implements Serializable, so instances can travel inside a serialized MVideosList. The
 * no-argument constructor gives every field an empty string, and Gson keeps that value for any key
 * the JSON lacks.
 */
package com.bribenix.model.videourl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description : To get Getter & Setter of ExpertVideo
 */
@SuppressWarnings("unused")
public class MExpertVideo implements Serializable {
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
    @Expose
    @SerializedName("webthumbnail")
    private String webthumbnail;
    @Expose
    @SerializedName("engtitle")
    private String engtitle;

    public MExpertVideo() {
        this.gjtitle = "";
        this.url = "";
        this.uniqueid = "";
        this.webthumbnail = "";
        this.engtitle = "";
    }

    /**
     * Arguments are stored in the order gjtitle, url, uniqueid, webthumbnail, engtitle, so
     * swapping two of these strings still compiles, and nulls pass through unchanged.
     */
    public MExpertVideo(String GJTitle, String URL, String UniqueId, String WEBThumbnail, String ENGTitle) {
        this.gjtitle = GJTitle;
        this.url = URL;
        this.uniqueid = UniqueId;
        this.webthumbnail = WEBThumbnail;
        this.engtitle = ENGTitle;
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

    /**
     * Returns the serialization version, and changing the constant makes previously serialized
     * objects of this class fail to deserialize.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
