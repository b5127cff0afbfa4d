/*
 * Holds a trades response: a "trades" array of MResponseCourseWiseTrade and a "district" array of
 * strings, both null when their key is absent.
 */
package com.bribenix.model.interestresult.coursewisetrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MCourseWiseTradeData {

    @SerializedName("trades")
    @Expose
    private List<MResponseCourseWiseTrade> trades = null;
    /**
     * Only district names are kept; no id or other field comes with them.
     */
    @SerializedName("district")
    @Expose
    private List<String> district = null;

    public List<MResponseCourseWiseTrade> getTrades() {
        return trades;
    }

    public void setTrades(List<MResponseCourseWiseTrade> trades) {
        this.trades = trades;
    }

    public List<String> getDistrict() {
        return district;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

}
