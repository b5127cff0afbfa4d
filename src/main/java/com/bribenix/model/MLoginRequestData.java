/*
 * Holds the login credentials and device details that go out together as one JSON object. A caller
 * creates an instance, calls the setters it needs, and hands it to Gson, which writes each field
 * under its @SerializedName key. Only setters exist, so no Java code reads the values back from
 * this class.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login request body. Every value is a String, and a null one is left out of the JSON.
 */
public class MLoginRequestData {
    @SerializedName("school_index")
    @Expose
    private String school_index;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * device_id through network_type are all String, so a caller turns any number, such as a
     * screen size, into text before setting it.
     */
    @SerializedName("device_id")
    @Expose
    private String device_id;
    /**
     * The key follows the setter's spelling, firbase_id.
     */
    @SerializedName("firbase_id")
    @Expose
    private String firbase_id;
    @SerializedName("device_brand")
    @Expose
    private String device_brand;
    @SerializedName("device_model")
    @Expose
    private String device_model;
    @SerializedName("screen_size")
    @Expose
    private String screen_size;
    @SerializedName("network_type")
    @Expose
    private String network_type;

    /**
     * The setters do no checks: an empty string is sent as "", while null drops the key from the
     * request.
     */
    public void setSchool_index(String school_index) {
        this.school_index = school_index;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setFirbase_id(String firbase_id) {
        this.firbase_id = firbase_id;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setScreen_size(String screen_size) {
        this.screen_size = screen_size;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }
}
