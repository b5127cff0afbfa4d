package com.bribenix.model.interestresult.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Item of the "otherlist" array. Its fields mirror Interestlist key for key, yet the two classes
 * share no type. Code handling both must treat them separately or copy the fields across.
 */
public class Otherlist {

    /**
     * Every value is kept as a String exactly as received. The url is not validated here, and an
     * absent key leaves its field null.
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
    @SerializedName("catlist")
    @Expose
    private String catlist;

    /**
     *
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     *
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     *
     * @return
     *     The engname
     */
    public String getEngname() {
        return engname;
    }

    /**
     *
     * @param engname
     *     The engname
     */
    public void setEngname(String engname) {
        this.engname = engname;
    }

    /**
     *
     * @return
     *     The imgname
     */
    public String getImgname() {
        return imgname;
    }

    /**
     *
     * @param imgname
     *     The imgname
     */
    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    /**
     *
     * @return
     *     The gjname
     */
    public String getGjname() {
        return gjname;
    }

    /**
     *
     * @param gjname
     *     The gjname
     */
    public void setGjname(String gjname) {
        this.gjname = gjname;
    }

    /**
     *
     * @return
     *     The catlist
     */
    public String getCatlist() {
        return catlist;
    }

    /**
     *
     * @param catlist
     *     The catlist
     */
    public void setCatlist(String catlist) {
        this.catlist = catlist;
    }

}
