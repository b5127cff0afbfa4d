/*
 * Maps one student record from JSON through Gson: seat number, name and gender are exposed and
 * read by key, and a flag marks whether the student has taken the test. Each getter and setter
 * passes the value through with no checks.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDataStudent {
    @SerializedName("seat_no")
    @Expose
    private String seat_no;

    @SerializedName("student_name")
    @Expose
    private String student_name;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("is_test_given")
    private boolean is_test_given;

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isIs_test_given() {
        return is_test_given;
    }

    public void setIs_test_given(boolean is_test_given) {
        this.is_test_given = is_test_given;
    }
}
