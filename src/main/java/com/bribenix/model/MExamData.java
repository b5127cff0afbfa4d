/*
 * Carries one completed exam as Gson JSON: an id, login and upload locations as
 * MLoginUploadLocation objects, the exam payload as a string, the elapsed time and a unique id.
 * The exposed fields have accessors. Four more fields at the end have none, so only Gson's direct
 * field access reaches them.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MExamData {
    @SerializedName("samagraId")
    @Expose
    private String samagraId = "";

    /**
     * The location fields start as null, unlike the string fields, which start empty, so check
     * them before dereferencing.
     */
    @SerializedName("loginLocation")
    @Expose
    private MLoginUploadLocation loginLocation = null;

    @SerializedName("examData")
    @Expose
    private String examData = "";

    @SerializedName("uploadLocation")
    @Expose
    private MLoginUploadLocation uploadLocation = null;

    @SerializedName("elapsedTime")
    @Expose
    private String elapsedTime = "";

    @SerializedName("uniqueid")
    @Expose
    private String uniqueid = "";

    public String getSamagraId() {
        return samagraId;
    }

    public void setSamagraId(String samagraId) {
        this.samagraId = samagraId;
    }

    public MLoginUploadLocation getLoginLocation() {
        return loginLocation;
    }

    public void setLoginLocation(MLoginUploadLocation loginLocation) {
        this.loginLocation = loginLocation;
    }

    public String getExamData() {
        return examData;
    }

    public void setExamData(String examData) {
        this.examData = examData;
    }

    public MLoginUploadLocation getUploadLocation() {
        return uploadLocation;
    }

    public void setUploadLocation(MLoginUploadLocation uploadLocation) {
        this.uploadLocation = uploadLocation;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    @SerializedName("uploadDateTime")
    private String uploadDateTime;

    @SerializedName("is_online")
    private String is_online;

    @SerializedName("language")
    private String testLang;

    @SerializedName("examCompleteDateTime")
    private String examCompleteDateTime;


}
