/*
 * Describes one entry of an interest list as parsed by Gson. It holds a url, an image name, two
 * name variants under the keys engname and gjname, and a catlist value held as a single String
 * rather than a list. The accessors only read and write fields.
 */
package com.bribenix.model.interestresult.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interestlist {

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
    /**
     * Whatever catlist contains is kept as raw text, so any splitting is left to the caller.
     */
    @SerializedName("catlist")
    @Expose
    private String catlist;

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

    public String getCatlist() {
        return catlist;
    }

    public void setCatlist(String catlist) {
        this.catlist = catlist;
    }

}
