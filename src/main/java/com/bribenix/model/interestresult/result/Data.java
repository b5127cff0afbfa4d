/*
 * Wraps the "result" JSON object as an MRResult; Java serialization of a Data also writes that
 * MRResult.
 */
package com.bribenix.model.interestresult.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    /**
     * Changing this value makes previously serialized Data instances fail to deserialize.
     */
    private static final long serialVersionUID = 1185142598214496727L;

    @SerializedName("result")
    @Expose
    private MRResult result = null;

    public MRResult getResult() {
        return result;
    }

    public void setResult(MRResult result) {
        this.result = result;
    }
}
