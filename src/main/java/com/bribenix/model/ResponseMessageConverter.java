package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Target for parsing an error body when only its "message" is wanted. Other keys of the body are
 * ignored. A missing key keeps "".
 */
public class ResponseMessageConverter {
    @SerializedName("message")
    @Expose
    private String message = "";

    public String getMessage() {
        return message;
    }
}
