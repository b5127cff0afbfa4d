/*
 * One shape serves several JSON levels in Gson: a summary with a device count, a login flag and
 * student totals; a list of schools under "schools"; and a list of students under "student". Each
 * list element is again an MSchoolsData, and fields absent at a given level keep their initial
 * values.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MSchoolsData {
    /**
     * Every field has an initial value, so keys missing from the JSON leave zero, false, an empty
     * string or an empty list instead of null.
     */
    @SerializedName("totaldevice")
    @Expose
    private int totaldevice = 0;

    @SerializedName("login")
    @Expose
    private boolean login = false;

    @SerializedName("blockname")
    @Expose
    private String blockname = "";

    /**
     * The student counts are long, so values beyond the int range parse without overflow;
     * totaldevice is an int.
     */
    @SerializedName("totalstudent")
    @Expose
    private long totalstudent = 0;

    @SerializedName("schoolname")
    @Expose
    private String schoolname = "";

    @SerializedName("district")
    @Expose
    private String district = "";

    @SerializedName("udise")
    @Expose
    private String udise = "";

    /*Student Data*/

    @SerializedName("studentcount")
    @Expose
    private long studentcount = 0;
    /**
     * Both lists hold MSchoolsData, so the same getters work at every nesting level. The setters
     * store the passed list itself, and the getters return that same list, not a copy.
     */
    @SerializedName("schools")
    @Expose
    private List<MSchoolsData> schools = new ArrayList<>();

    @SerializedName("student")
    @Expose
    private List<MSchoolsData> student = new ArrayList<>();

    public int getTotaldevice() {
        return totaldevice;
    }

    public void setTotaldevice(int totaldevice) {
        this.totaldevice = totaldevice;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getBlockname() {
        return blockname;
    }

    public void setBlockname(String blockname) {
        this.blockname = blockname;
    }

    public long getTotalstudent() {
        return totalstudent;
    }

    public void setTotalstudent(long totalstudent) {
        this.totalstudent = totalstudent;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public List<MSchoolsData> getSchools() {
        return schools;
    }

    public void setSchools(List<MSchoolsData> schools) {
        this.schools = schools;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUdise() {
        return udise;
    }

    public void setUdise(String udise) {
        this.udise = udise;
    }

    public long getStudentcount() {
        return studentcount;
    }

    public void setStudentcount(long studentcount) {
        this.studentcount = studentcount;
    }

    public List<MSchoolsData> getStudent() {
        return student;
    }

    public void setStudent(List<MSchoolsData> student) {
        this.student = student;
    }
}
