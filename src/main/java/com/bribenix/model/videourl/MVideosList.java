/*
 * Groups four lists of video entries under the JSON keys messages by dignitaries, interest, other
 * and messages by experts, and Gson fills each one by its key. Every list starts as an empty
 * ArrayList, so a key missing from the JSON yields an empty list, not null.
 */
package com.bribenix.model.videourl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class MVideosList implements Serializable {
    @Expose
    @SerializedName("messages by dignitaries")
    private List<MDignitriesVideo> messagesbydignitaries = new ArrayList<>();
    @Expose
    @SerializedName("interest")
    private List<MInterestVideo> interest = new ArrayList<>();
    @Expose
    @SerializedName("other")
    private List<MOtherVideo> other = new ArrayList<>();
    // Kept so that the cached list still holds the expert videos that ExpertVideos reads.
    @Expose
    @SerializedName("messages by experts")
    private List<MExpertVideo> messagesbyexperts = new ArrayList<>();

    /**
     * Returns the live list, so a caller's changes alter this object, and a setter call can
     * replace the list with null.
     */
    public List<MInterestVideo> getInterestlist() {
        return interest;
    }

    public void setInterestlist(List<MInterestVideo> interestlist) {
        this.interest = interestlist;
    }

    public List<MOtherVideo> getOtherlist() {
        return other;
    }

    public void setOtherlist(List<MOtherVideo> otherlist) {
        this.other = otherlist;
    }
}
