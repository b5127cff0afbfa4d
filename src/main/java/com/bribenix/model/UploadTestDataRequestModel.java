/*
 * Builds the JSON body that uploads one student's test through Gson. It carries the seat number,
 * answers, language, login and upload locations as strings, elapsed time, exam date, device id,
 * feedback, an online flag, and district and block codes. The strings start as null, and default
 * Gson leaves null fields out unless serializeNulls is set. The online flag, being primitive, is
 * written every time.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadTestDataRequestModel {
    @SerializedName("seat_no")
    @Expose
    private String seat_no;
    @SerializedName("answers")
    @Expose
    private String answers;
    @SerializedName("language")
    @Expose
    private String language;

    /**
     * The locations are plain strings here, whereas MExamData holds them as MLoginUploadLocation
     * objects.
     */
    @SerializedName("login_location")
    @Expose
    private String login_location;
    @SerializedName("elapsed_time")
    @Expose
    private String elapsed_time;

    @SerializedName("upload_location")
    @Expose
    private String upload_location;

    /**
     * The exam date is kept as a plain string; this class does not parse or check its format.
     */
    @SerializedName("date_of_exam")
    @Expose
    private String date_of_exam;

    @SerializedName("device_id")
    @Expose
    private String device_id;

    @SerializedName("feedback")
    @Expose
    private String feedback;

    /**
     * This is a primitive, so it serializes as false if no setter is called. Both setIsOnline and
     * setIs_online write it, and getIs_online reads it.
     */
    @SerializedName("is_online")
    @Expose
    private boolean is_online;

    @SerializedName("district_code")
    @Expose
    private String district_code;

    @SerializedName("block_code")
    private String block_code;

    public String getDate_of_exam() {
        return date_of_exam;
    }

    public void setDate_of_exam(String date_of_exam) {
        this.date_of_exam = date_of_exam;
    }

    public String getElapsed_time() {
        return elapsed_time;
    }

    public void setElapsed_time(String elapsed_time) {
        this.elapsed_time = elapsed_time;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getBlock_code() {
        return block_code;
    }

    public void setBlock_code(String block_code) {
        this.block_code = block_code;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public boolean getIs_online() {
        return is_online;
    }

    public void setIsOnline(boolean is_online) {
        this.is_online = is_online;
    }

    public String getAnswers() {
        return answers;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public String getLogin_location() {
        return login_location;
    }

    public void setLogin_location(String login_location) {
        this.login_location = login_location;
    }

    public String getUpload_location() {
        return upload_location;
    }

    public void setUpload_location(String upload_location) {
        this.upload_location = upload_location;
    }
}
