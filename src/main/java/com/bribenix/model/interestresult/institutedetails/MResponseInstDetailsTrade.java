package com.bribenix.model.interestresult.institutedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One trade of a course. The duration is kept as the text that was sent.
 */
public class MResponseInstDetailsTrade {
    @SerializedName("tradename")
    @Expose
    private String tradename;
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getTradename() {
        return tradename;
    }

    public String getDuration() {
        return duration;
    }
}
