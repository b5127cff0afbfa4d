/*
 * Room entity for tblStudentTestData, with one row per student. Each row holds the student's
 * identity, the stored interest-test answers with attempt count, elapsed time, language and
 * completion stamp, two status flags, a location as latitude and longitude text, and feedback.
 * Room fills and reads every column through the getter and setter pairs, so each private field
 * needs both accessors.
 */
package com.bribenix.sqliteroom.sqmodels;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tblStudentTestData")
public class MSStudentTestData {
    /**
     * An id left at 0 is replaced by a generated key when Room inserts the row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;


    /**
     * The student and school identifiers are kept as text, so comparisons on them compare strings:
     * "07" and "7" are different values.
     */
    @ColumnInfo(name = "student_id")
    private String studentId;

    @ColumnInfo(name = "school_id")
    private String schoolId;

    @ColumnInfo(name = "student_name")
    private String studentName;

    @ColumnInfo(name = "student_gender")
    private String studentGender;

    /**
     * All answers of a test sit in this one text column, and whatever format callers write here is
     * what they must parse back.
     */
    @ColumnInfo(name = "interest_test_answer_data")
    private String interestTestAnswerData;

    /**
     * Primitive columns such as this int, the long below and the two booleans are non-null in the
     * table and read as 0 or false when never set, while String columns may hold null.
     */
    @ColumnInfo(name = "interest_test_attempt_count")
    private int interestTestAttemptCount;

    @ColumnInfo(name = "interest_test_elapsed_time")
    private long interestTestElapsedTime;

    @ColumnInfo(name = "interest_test_language")
    private String interestTestLanguage;

    @ColumnInfo(name = "interest_test_complete_date_time")
    private String interestTestCompleteDateTime;

    /**
     * The field keeps its is prefix while the setter drops it; Room matches private fields to
     * accessors by name, so rename the field, getter and setter together.
     */
    @ColumnInfo(name = "is_interest_test_complete")
    private boolean isInterestTestComplete;

    /**
     * SQLite stores booleans as integers, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "test_upload_status")
    private boolean testUploadStatus;

    /**
     * Coordinates are stored as text, so no numeric range is enforced on them.
     */
    @ColumnInfo(name = "test_latitude")
    private String testLatitude;

    @ColumnInfo(name = "test_longitude")
    private String testLongitude;

    @ColumnInfo(name = "test_feedback")
    private String testFeedback;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(String studentGender) {
        this.studentGender = studentGender;
    }

    public String getInterestTestAnswerData() {
        return interestTestAnswerData;
    }

    public void setInterestTestAnswerData(String interestTestAnswerData) {
        this.interestTestAnswerData = interestTestAnswerData;
    }

    public int getInterestTestAttemptCount() {
        return interestTestAttemptCount;
    }

    public void setInterestTestAttemptCount(int interestTestAttemptCount) {
        this.interestTestAttemptCount = interestTestAttemptCount;
    }

    public long getInterestTestElapsedTime() {
        return interestTestElapsedTime;
    }

    public void setInterestTestElapsedTime(long interestTestElapsedTime) {
        this.interestTestElapsedTime = interestTestElapsedTime;
    }

    public String getInterestTestLanguage() {
        return interestTestLanguage;
    }

    public void setInterestTestLanguage(String interestTestLanguage) {
        this.interestTestLanguage = interestTestLanguage;
    }

    public String getInterestTestCompleteDateTime() {
        return interestTestCompleteDateTime;
    }

    public void setInterestTestCompleteDateTime(String interestTestCompleteDateTime) {
        this.interestTestCompleteDateTime = interestTestCompleteDateTime;
    }

    public boolean isInterestTestComplete() {
        return isInterestTestComplete;
    }

    public void setInterestTestComplete(boolean interestTestComplete) {
        isInterestTestComplete = interestTestComplete;
    }

    public boolean isTestUploadStatus() {
        return testUploadStatus;
    }

    public void setTestUploadStatus(boolean testUploadStatus) {
        this.testUploadStatus = testUploadStatus;
    }

    public String getTestLatitude() {
        return testLatitude;
    }

    public void setTestLatitude(String testLatitude) {
        this.testLatitude = testLatitude;
    }

    public String getTestLongitude() {
        return testLongitude;
    }

    public void setTestLongitude(String testLongitude) {
        this.testLongitude = testLongitude;
    }

    public String getTestFeedback() {
        return testFeedback;
    }

    public void setTestFeedback(String testFeedback) {
        this.testFeedback = testFeedback;
    }
}
