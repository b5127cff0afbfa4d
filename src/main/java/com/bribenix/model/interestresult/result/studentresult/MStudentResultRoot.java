package com.bribenix.model.interestresult.result.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope {"status", "message", "data": {"result": Result}}. The object under "data" has the
 * same type and only its result is used. data and result stay null when their key is absent.
 */
public class MStudentResultRoot {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("data")
    @Expose
    private MStudentResultRoot data = null;
    @SerializedName("result")
    @Expose
    private Result result = null;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MStudentResultRoot getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }
}
