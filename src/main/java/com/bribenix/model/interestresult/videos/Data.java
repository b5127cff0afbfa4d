/*
 * Wraps the videoslist array of a Gson-parsed response. The list stays null when the key is
 * absent, so callers need to check it before iterating.
 */
package com.bribenix.model.interestresult.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("videoslist")
    @Expose
    private List<Videoslist> videoslist = null;

    public List<Videoslist> getVideoslist() {
        return videoslist;
    }

    public void setVideoslist(List<Videoslist> videoslist) {
        this.videoslist = videoslist;
    }

}
