/*
 * Wraps one MSearchInfoBody under the JSON key body, so the serialized object nests that body's
 * fields inside it.
 */
package com.bribenix.model.userregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MSearchInfoRoot {

    @Expose
    @SerializedName("body")
    private MSearchInfoBody body;


    public MSearchInfoBody getBody() {
        return body;
    }

    public void setBody(MSearchInfoBody body) {
        this.body = body;
    }


}
