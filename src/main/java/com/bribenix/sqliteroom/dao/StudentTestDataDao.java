/*
 * Declares Room queries over tblStudentTestData, where rows are keyed by student_id and school_id
 * and hold an interest test's answers, attempt count, completion flag and upload status. The
 * queries treat a row as not started when is_interest_test_complete is 0, as pending upload when
 * that flag is 1, test_upload_status is 0 and interest_test_attempt_count is 140, and as uploaded
 * when both flags are 1. The four single-row UPDATE methods match on student_id alone, so they
 * change that student's rows in every school. Room builds the implementation from these
 * annotations.
 */
package com.bribenix.sqliteroom.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

import java.util.List;

@Dao
public interface StudentTestDataDao {

    /**
     * Rows that clash on a key or unique constraint are replaced; the returned array has one row
     * id per list element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertStudentList(List<MSStudentTestData> studentDetailList);

    /**
     * Counts the school's rows whose test is not yet complete.
     */
    @Query("SELECT COUNT(*) FROM tblStudentTestData WHERE school_id =:schoolId AND is_interest_test_complete=0")
    int checkCountStudentTable(String schoolId);

    /**
     * Counts completed rows for one student in one school; a result above 0 means that student has
     * finished.
     */
    @Query("SELECT COUNT(*) FROM tblStudentTestData WHERE student_id =:studentId AND school_id =:schoolId AND is_interest_test_complete=1")
    int checkInterestTestData(String studentId, String schoolId);

    /**
     * LIMIT 1 caps the list at one pending row even when several rows of the school qualify; the
     * test of 140 attempts is the same one getSingleStudentsTestData and
     * getAllPendingUploadStudentsTestData use.
     */
    @Query("SELECT * FROM tblStudentTestData WHERE  interest_test_attempt_count = 140 AND is_interest_test_complete=1 AND test_upload_status =0  AND school_id=:schoolId LIMIT 1")
    List<MSStudentTestData> getStudentTestDataForUpload(String schoolId);

    /**
     * Same pending-upload filter as getStudentTestDataForUpload, narrowed to one student and
     * without a limit.
     */
    @Query("SELECT * FROM tblStudentTestData WHERE student_id=:studentId AND school_id=:schoolId AND interest_test_attempt_count=140 AND is_interest_test_complete=1 AND test_upload_status = 0")
    List<MSStudentTestData> getSingleStudentsTestData(String studentId, String schoolId);

    /**
     * Room binds the boolean as 1 or 0, the same values the SELECT filters compare against.
     */
    @Query("UPDATE tblStudentTestData SET is_interest_test_complete=:isInterestTestComplete WHERE student_id=:studentId")
    long updateStudentInterestTestCompleteStatus(boolean isInterestTestComplete, String studentId);

    /**
     * Setting this to true moves the student's rows out of the pending-upload queries and into
     * getAllDataUploadedStudentsData.
     */
    @Query("UPDATE tblStudentTestData SET test_upload_status=:testUploadStuatus WHERE student_id=:studentId")
    long updateStudentTestUploadStatus(boolean testUploadStuatus, String studentId);

    /**
     * Writes all five answer fields in one statement, so they change together; the attempt count
     * written here decides whether the row later meets the 140 check for upload.
     */
    @Query("UPDATE tblStudentTestData SET interest_test_answer_data=:interestTestAnswerData,interest_test_attempt_count=:interestTestAttemptCount,interest_test_elapsed_time=:interestTestElapsedTime,interest_test_language=:interestTestLanguage,interest_test_complete_date_time=:interestTestCompleteDateTime WHERE student_id=:studentId")
    long updateStudentInterestTestData(String interestTestAnswerData, int interestTestAttemptCount, long interestTestElapsedTime, String interestTestLanguage, String interestTestCompleteDateTime, String studentId);

    /**
     * Matches on student_id only, like the other updates, so every school's row for that student
     * gets the same coordinates and feedback.
     */
    @Query("UPDATE tblStudentTestData SET test_latitude=:latitude,test_longitude=:longitude,test_feedback=:testFeedback WHERE student_id=:studentId")
    long updateStudentRemainingTestData(String latitude, String longitude, String testFeedback, String studentId);

    /**
     * The WHERE clause already requires test_upload_status=1, so any row it finds reads as true.
     */
    @Query("SELECT test_upload_status FROM tblStudentTestData WHERE student_id =:studentId AND school_id =:schoolId AND test_upload_status=1")
    boolean checkTestUploadStatusStudent(String studentId,String schoolId);

    /**
     * Reads the completion flag of the first matching row.
     */
    @Query("SELECT is_interest_test_complete FROM tblStudentTestData WHERE student_id =:studentId AND school_id =:schoolId")
    boolean getExamCompleteStatus(String studentId,String schoolId);
    /**
     * Get the student test data
     * Used for searching students of the current school by id or name
     */
    @Query("SELECT * FROM tblStudentTestData WHERE  (student_id LIKE '%' || :searchKey || '%' OR student_name LIKE '%' || :searchKey || '%') AND school_id=:schoolId")
    List<MSStudentTestData> getOnlineSearchStudentData(String schoolId, String searchKey);

    /**
     * Get the student test data
     * Used for get the student test data of the current school
     */
    @Query("SELECT * FROM tblStudentTestData WHERE school_id=:schoolId ")
    List<MSStudentTestData> getAllStudentsTestData(String schoolId);

    /**
     * Get the student test data
     * Used for get the not started tests of the current school
     */
    @Query("SELECT * FROM tblStudentTestData WHERE is_interest_test_complete=0  AND school_id=:schoolId ")
    List<MSStudentTestData> getAllTestNotStartedStudentsData(String schoolId);

    /**
     * Removes the student's row from that school only when its test is not complete; completed
     * rows are kept.
     */
    @Query("DELETE FROM tblStudentTestData WHERE student_id =:studentId AND school_id =:schoolId AND is_interest_test_complete=0")
    void deleteExamNotStartRecord(String studentId,String schoolId);

    /**
     * Get the student test data
     * Used for get the data which was uploaded of the current school
     */
    @Query("SELECT * FROM tblStudentTestData WHERE test_upload_status=1 AND is_interest_test_complete=1 AND school_id=:schoolId ")
    List<MSStudentTestData> getAllDataUploadedStudentsData(String schoolId);

    /**
     * Get the student test data
     * Used for get the data which was pending for upload of the current school
     */
    @Query("SELECT * FROM tblStudentTestData WHERE is_interest_test_complete=1  AND test_upload_status=0 AND school_id=:schoolId AND interest_test_attempt_count = 140")
    List<MSStudentTestData> getAllPendingUploadStudentsTestData(String schoolId);


}
