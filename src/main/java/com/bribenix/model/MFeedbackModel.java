/*
 * Holds the answers to two feedback questions, which Gson writes under the numeric JSON keys "1"
 * and "2"; both answers default to empty strings.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MFeedbackModel {

    @Expose
    @SerializedName("1")
    private String ansQue1 = "";
    @Expose
    @SerializedName("2")
    private String ansQue2 = "";

    public String getAnsQue1() {
        return ansQue1;
    }

    public void setAnsQue1(String ansQue1) {
        this.ansQue1 = ansQue1;
    }

    public String getAnsQue2() {
        return ansQue2;
    }

    public void setAnsQue2(String ansQue2) {
        this.ansQue2 = ansQue2;
    }

}
