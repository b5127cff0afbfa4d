/*
 * Response wrapper that lists SSC/HSC interest result rows under the JSON key "result".
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MSSCHSCInterestReultResponseModel {
    @SerializedName("result")
    @Expose
    private List<MSSCHSCDataResponseModel> result = null;

    public List<MSSCHSCDataResponseModel> getResult() {
        return result;
    }

    public void setResult(List<MSSCHSCDataResponseModel> result) {
        this.result = result;
    }


}
