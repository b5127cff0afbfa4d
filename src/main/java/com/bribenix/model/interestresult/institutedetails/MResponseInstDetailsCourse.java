package com.bribenix.model.interestresult.institutedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One course of an institute with its trades. trades stays null when the key is absent.
 */
public class MResponseInstDetailsCourse {
    @SerializedName("coursename")
    @Expose
    private String coursename;
    @SerializedName("trades")
    @Expose
    private List<MResponseInstDetailsTrade> trades = null;

    public String getCoursename() {
        return coursename;
    }

    public List<MResponseInstDetailsTrade> getTrades() {
        return trades;
    }
}
