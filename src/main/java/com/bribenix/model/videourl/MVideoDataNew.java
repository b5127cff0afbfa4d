package com.bribenix.model.videourl;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : VideoData Root Class
 * @Note: Getter And Setter of Video Categories List
 */
@SuppressWarnings({"unused","CanBeFinal"})
public class MVideoDataNew implements Serializable {
    // Filled from the "videoslist" key; with no initializer, a missing key leaves this null.
    @SerializedName("videoslist")
    private List<MVideosList> videosList;

    public List<MVideosList> getVideosList() {
        return videosList;
    }

    public void setVideosList(List<MVideosList> videosList) {
        this.videosList = videosList;
    }
}
