/*
 * Wraps a student-list reply for Gson: a status flag, a message, a nested data object of the same
 * type, and a list of MDataStudent entries.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MStudentList {
    @SerializedName("status")
    @Expose
    private boolean status = false;
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * This field has the same type as the outer object, so when the list sits under "data" it is
     * read by getData().getStudents(); data stays null if the key is absent.
     */
    @SerializedName("data")
    @Expose
    private MStudentList data = null;
    @SerializedName("student_list")
    @Expose
    private List<MDataStudent> student_list = new ArrayList<>();

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MStudentList getData() {
        return data;
    }

    public void setData(MStudentList data) {
        this.data = data;
    }

    public List<MDataStudent> getStudents() {
        return student_list;
    }

    public void setStudents(List<MDataStudent> student_list) {
        this.student_list = student_list;
    }
}
