package com.bribenix.model.interesttest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One interest-test question. Answers are stored under String.valueOf(questionid), so the ids must
 * run 1, 2, 3... in file order.
 */
public class MQuestionlist {
    @SerializedName("questionid")
    @Expose
    private int questionid;
    @SerializedName("question")
    @Expose
    private String question;

    public int getQuestionid() {
        return questionid;
    }

    public String getQuestion() {
        return question;
    }
}
