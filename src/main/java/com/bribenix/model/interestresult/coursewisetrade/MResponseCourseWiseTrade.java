/*
 * Maps one entry of the "trades" array: id, name and duration, all kept as Strings with plain
 * getters and setters.
 */
package com.bribenix.model.interestresult.coursewisetrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MResponseCourseWiseTrade {

    @SerializedName("tradeid")
    @Expose
    private String tradeid;
    @SerializedName("tradename")
    @Expose
    private String tradename;
    /**
     * duration is kept as the raw string; no unit or number is parsed from it here.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTradename() {
        return tradename;
    }

    public void setTradename(String tradename) {
        this.tradename = tradename;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }
}
