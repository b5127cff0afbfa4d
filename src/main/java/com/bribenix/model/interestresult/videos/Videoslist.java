/*
 * Groups two lists parsed by Gson under the keys otherlist and interestlist. Their entries share
 * the same five string keys but map to separate types, Otherlist and Interestlist. Either list is
 * null when its key is missing from the JSON.
 */
package com.bribenix.model.interestresult.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videoslist {

    @SerializedName("otherlist")
    @Expose
    private List<Otherlist> otherlist = null;
    @SerializedName("interestlist")
    @Expose
    private List<Interestlist> interestlist = null;

    /**
     * 
     * @return
     *     The otherlist
     */
    public List<Otherlist> getOtherlist() {
        return otherlist;
    }

    /**
     * 
     * @param otherlist
     *     The otherlist
     */
    public void setOtherlist(List<Otherlist> otherlist) {
        this.otherlist = otherlist;
    }

    /**
     * 
     * @return
     *     The interestlist
     */
    public List<Interestlist> getInterestlist() {
        return interestlist;
    }

    /**
     * 
     * @param interestlist
     *     The interestlist
     */
    public void setInterestlist(List<Interestlist> interestlist) {
        this.interestlist = interestlist;
    }

}
