package com.bribenix.model.interesttest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The object under "response"; data stays null when the "data" key is absent.
 */
public class MResponse {
    @SerializedName("data")
    @Expose
    private MQueData data;

    public MQueData getData() {
        return data;
    }
}
