/*
 * Serializable Gson model for a video list response. It sorts videos into four lists keyed by
 * category, and it can also hold a nested object of its own type under "videoslist", so the outer
 * response wraps the inner list object.
 */
package com.bribenix.model.interestresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bribenix.model.videourl.MDignitriesVideo;
import com.bribenix.model.videourl.MExpertVideo;
import com.bribenix.model.videourl.MInterestVideo;
import com.bribenix.model.videourl.MOtherVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MVideosList implements Serializable {
    @SerializedName("videoslist")
    @Expose
    private MVideosList videoslist;
    /**
     * The JSON key contains spaces. SerializedName maps it to a field name without them, and
     * renaming the key breaks the match.
     */
    @SerializedName("messages by dignitaries")
    @Expose
    private List<MDignitriesVideo> messagesbydignitaries = new ArrayList<>();
    @SerializedName("interest")
    @Expose
    private List<MInterestVideo> interest = new ArrayList<>();
    /**
     * Also a key with spaces, mapped the same way onto the experts list.
     */
    @SerializedName("messages by experts")
    @Expose
    private List<MExpertVideo> messagesbyexperts = new ArrayList<>();
    @SerializedName("other")
    @Expose
    private List<MOtherVideo> other = new ArrayList<>();

    public MVideosList getVideoslist() {
        return videoslist;
    }

    public void setVideoslist(MVideosList videoslist) {
        this.videoslist = videoslist;
    }

    public List<MInterestVideo> getInterest() {
        return interest;
    }

    public void setInterest(List<MInterestVideo> interest) {
        this.interest = interest;
    }

    public List<MOtherVideo> getOther() {
        return other;
    }

    public void setOther(List<MOtherVideo> other) {
        this.other = other;
    }

    public List<MDignitriesVideo> getMessagesbydignitaries() {
        return messagesbydignitaries;
    }

    public void setMessagesbydignitaries(List<MDignitriesVideo> messagesbydignitaries) {
        this.messagesbydignitaries = messagesbydignitaries;
    }

    public List<MExpertVideo> getMessagesbyexperts() {
        return messagesbyexperts;
    }

    public void setMessagesbyexperts(List<MExpertVideo> messagesbyexperts) {
        this.messagesbyexperts = messagesbyexperts;
    }
}
