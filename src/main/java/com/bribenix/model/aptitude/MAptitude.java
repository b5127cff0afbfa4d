/*
 * Serializable top-level wrapper that reads the "aptitude" object of a response into an Aptitude
 * instance.
 */
package com.bribenix.model.aptitude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MAptitude implements Serializable {

    private final static long serialVersionUID = 2675466722222816377L;
    @SerializedName("aptitude")
    @Expose
    private Aptitude aptitude;

    public Aptitude getAptitude() {
        return aptitude;
    }

    public void setAptitude(Aptitude aptitude) {
        this.aptitude = aptitude;
    }

}
