/*
 * Maps one result record in which fourteen JSON keys are read into String fields and one,
 * "interest", is read into a nested Interest object. Every field has a plain getter and setter
 * with no validation, so values arrive exactly as the JSON gave them and stay null when a key is
 * missing. Implementing Serializable lets an instance travel inside a serialized Data, which
 * succeeds only if the Interest object it holds is serializable too.
 */
package com.bribenix.model.interestresult.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bribenix.model.interestresult.result.studentresult.Interest;

import java.io.Serializable;

public class MRResult implements Serializable {
    /**
     * Changing this value makes earlier serialized MRResult instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5348100573810511684L;

    /**
     * These short keys are matched literally, so the Java field names can change, but each
     * SerializedName string must match the JSON key exactly, case included.
     */
    @SerializedName("arts")
    @Expose
    private String arts;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("agri")
    @Expose
    private String agri;
    @SerializedName("us")
    @Expose
    private String us;
    @SerializedName("fa")
    @Expose
    private String fa;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("tech")
    @Expose
    private String tech;
    @SerializedName("hs")
    @Expose
    private String hs;
    /**
     * The JSON key is capitalized "SchoolDies" while the field and accessors use schoolDies, so
     * only this annotation ties them together; without it, Gson's default naming would look for
     * "schoolDies" and leave the field null.
     */
    @SerializedName("SchoolDies")
    @Expose
    private String schoolDies;
    @SerializedName("com")
    @Expose
    private String com;
    /**
     * Gson builds this nested object from the "interest" JSON object; if that key is absent, the
     * field stays null and getInterest returns null.
     */
    @SerializedName("interest")
    @Expose
    private Interest interest;
    @SerializedName("seatnumber")
    @Expose
    private String seatnumber;
    @SerializedName("schoolname")
    @Expose
    private String schoolname;

    public String getArts() {
        return arts;
    }

    public void setArts(String arts) {
        this.arts = arts;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAgri() {
        return agri;
    }

    public void setAgri(String agri) {
        this.agri = agri;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getFa() {
        return fa;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getTech() {
        return tech;
    }

    public void setTech(String tech) {
        this.tech = tech;
    }

    public String getHs() {
        return hs;
    }

    public void setHs(String hs) {
        this.hs = hs;
    }

    public String getSchoolDies() {
        return schoolDies;
    }

    public void setSchoolDies(String schoolDies) {
        this.schoolDies = schoolDies;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setSeatnumber(String seatnumber) {
        this.seatnumber = seatnumber;
    }

    public String getSeatnumber(){
        return seatnumber;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public Interest getInterest() {
        return interest;
    }

    public void setInterest(Interest interest) {
        this.interest = interest;
    }
}
