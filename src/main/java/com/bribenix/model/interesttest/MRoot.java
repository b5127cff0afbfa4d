/*
 * Top-level Gson target for a JSON object with one response key, parsed into MResponse. The
 * response field is null when that key is missing.
 */
package com.bribenix.model.interesttest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MRoot {

    @SerializedName("response")
    @Expose
    private MResponse response;

    public MResponse getResponse() {
        return response;
    }

    public void setResponse(MResponse response) {
        this.response = response;
    }

}
