/*
 * Carries one reply's student name, district and school, seven interest percentages, and a
 * possible result date. Gson fills every field, since the class has getters and no setters. Each
 * getter returns its field unchanged.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's interest result. The seven percentages are primitive ints, so a missing key reads
 * as 0. result_date is only filled when the result is not declared yet.
 */
public class MTestResultResponseBody {
    /**
     * The three text fields stay null when their key is absent. The int fields below read 0
     * instead.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("district_name")
    @Expose
    private String district_name;
    @SerializedName("school_name")
    @Expose
    private String school_name;
    /**
     * Because these are primitive ints, a real 0 and a missing key cannot be told apart. A JSON
     * value with a fractional part, such as 12.5, makes Gson's parse fail rather than round it.
     */
    @SerializedName("int_percent_fine_arts")
    @Expose
    private int int_percent_fine_arts;
    @SerializedName("int_percent_arts")
    @Expose
    private int int_percent_arts;
    @SerializedName("int_percent_commerce")
    @Expose
    private int int_percent_commerce;
    @SerializedName("int_percent_uniformed_service")
    @Expose
    private int int_percent_uniformed_service;
    @SerializedName("int_percent_health_science")
    @Expose
    private int int_percent_health_science;
    @SerializedName("int_percent_agriculture")
    @Expose
    private int int_percent_agriculture;
    @SerializedName("int_percent_technical")
    @Expose
    private int int_percent_technical;
    /**
     * Kept as text and not parsed here, so the caller gets the date in whatever format the reply
     * used.
     */
    @SerializedName("result_date")
    @Expose
    private String result_date;

    public String getName() {
        return name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getInt_percent_fine_arts() {
        return int_percent_fine_arts;
    }

    public int getInt_percent_arts() {
        return int_percent_arts;
    }

    public int getInt_percent_commerce() {
        return int_percent_commerce;
    }

    public int getInt_percent_uniformed_service() {
        return int_percent_uniformed_service;
    }

    public int getInt_percent_health_science() {
        return int_percent_health_science;
    }

    public int getInt_percent_agriculture() {
        return int_percent_agriculture;
    }

    public int getInt_percent_technical() {
        return int_percent_technical;
    }

    public String getResult_date() {
        return result_date;
    }
}
