/*
 * Holds two booleans that Gson reads from JSON, test_flag and result_flag; a key missing from the
 * JSON leaves its flag false.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDateFlag {
    @SerializedName("test_flag")
    @Expose
    private boolean test_flag;

    @SerializedName("result_flag")
    @Expose
    private boolean result_flag;

    /**
     * The accessor names drop the _flag suffix, but they still read and write result_flag.
     */
    public boolean isResult() {
        return result_flag;
    }

    public void setResult(boolean result) {
        this.result_flag = result;
    }

    public boolean isTest_flag() {
        return test_flag;
    }

    public void setTest_flag(boolean test_flag) {
        this.test_flag = test_flag;
    }
}
