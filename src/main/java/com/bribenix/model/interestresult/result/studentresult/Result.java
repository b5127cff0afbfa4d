/*
 * Carries one student's result record parsed by Gson, all stored as text. It holds identity
 * details such as name, school, district, gender, medium and seat number, plus seven interest
 * values under short keys. The only constructor takes just the seven interest values, so an object
 * built in code has null identity fields until the setters fill them. Gson reading JSON fills
 * whichever keys are present, and the accessors do no checking or conversion.
 */
package com.bribenix.model.interestresult.result.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("medium")
    @Expose
    private String medium;
    /**
     * The JSON key is capitalised as SchoolDies while the field is camelCase. Only the annotation
     * links them, so the key string must match the input exactly, case included.
     */
    @SerializedName("SchoolDies")
    @Expose
    private String schoolDies;
    @SerializedName("schoolname")
    @Expose
    private String schoolname;
    /**
     * Seat number is kept as a String, so a quoted value keeps any leading zeros or letters
     * exactly as given.
     */
    @SerializedName("seatnumber")
    @Expose
    private String seatnumber;
    @SerializedName("studentname")
    @Expose
    private String studentname;

    /**
     * These seven fields use the keys fa, arts, tech, agri, hs, com and us, so one JSON object can
     * supply both the identity fields and the interest values in a single parse.
     */
    @SerializedName("fa")
    @Expose
    private String fa;
    @SerializedName("arts")
    @Expose
    private String arts;
    @SerializedName("tech")
    @Expose
    private String tech;
    @SerializedName("agri")
    @Expose
    private String agri;
    @SerializedName("hs")
    @Expose
    private String hs;
    @SerializedName("com")
    @Expose
    private String com;
    @SerializedName("us")
    @Expose
    private String us;

    /**
     * Arguments are positional Strings in the order fa, arts, tech, agri, hs, com, us. Swapping
     * two still compiles but stores each value in the other's field.
     */
    public Result(String fa, String arts, String tech, String agri, String hs, String com, String us) {
        this.fa = fa;
        this.arts = arts;
        this.tech = tech;
        this.agri = agri;
        this.hs = hs;
        this.com = com;
        this.us = us;
    }

    /**
     *
     * @return
     *     The fa
     */
    public String getFa() {
        return fa;
    }

    /**
     *
     * @param fa
     *     The fa
     */
    public void setFa(String fa) {
        this.fa = fa;
    }

    /**
     *
     * @return
     *     The arts
     */
    public String getArts() {
        return arts;
    }

    /**
     *
     * @param arts
     *     The arts
     */
    public void setArts(String arts) {
        this.arts = arts;
    }

    /**
     *
     * @return
     *     The tech
     */
    public String getTech() {
        return tech;
    }

    /**
     *
     * @param tech
     *     The tech
     */
    public void setTech(String tech) {
        this.tech = tech;
    }

    /**
     *
     * @return
     *     The agri
     */
    public String getAgri() {
        return agri;
    }

    /**
     *
     * @param agri
     *     The agri
     */
    public void setAgri(String agri) {
        this.agri = agri;
    }

    /**
     *
     * @return
     *     The hs
     */
    public String getHs() {
        return hs;
    }

    /**
     *
     * @param hs
     *     The hs
     */
    public void setHs(String hs) {
        this.hs = hs;
    }

    /**
     *
     * @return
     *     The com
     */
    public String getCom() {
        return com;
    }

    /**
     *
     * @param com
     *     The com
     */
    public void setCom(String com) {
        this.com = com;
    }

    /**
     *
     * @return
     *     The us
     */
    public String getUs() {
        return us;
    }

    /**
     *
     * @param us
     *     The us
     */
    public void setUs(String us) {
        this.us = us;
    }

    /**
     * Returns null when the object was built through the constructor and this was never set, or
     * when the key was absent from the JSON.
     */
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

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getSchoolDies() {
        return schoolDies;
    }

    public void setSchoolDies(String schoolDies) {
        this.schoolDies = schoolDies;
    }

    public String getSeatnumber() {
        return seatnumber;
    }

    public void setSeatnumber(String seatnumber) {
        this.seatnumber = seatnumber;
    }

}
