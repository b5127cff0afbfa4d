/*
 * Holds the questionlist array from a Gson-parsed interest-test payload. The list is null until
 * set or when the key is absent, so check it before use.
 */
package com.bribenix.model.interesttest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MQueData {

    @SerializedName("questionlist")
    @Expose
    private List<MQuestionlist> questionlist = null;

    public List<MQuestionlist> getQuestionlist() {
        return questionlist;
    }

    public void setQuestionlist(List<MQuestionlist> questionlist) {
        this.questionlist = questionlist;
    }

}
