/*
 * Stores and reads per-student test records in the SQLite table tblStudentTestData through the
 * Room persistence library. A single RoomDatabase handle is shared by every method: writes run
 * inside a transaction on either a batch insert adapter or one of five reusable prepared
 * statements, and reads bind their arguments into a pooled RoomSQLiteQuery and copy each cursor
 * row into a new MSStudentTestData. Booleans travel as 1 or 0 in both directions, and null strings
 * are bound as SQL NULL. Each acquired statement, query and cursor is released or closed in a
 * finally block, so the pools stay balanced when SQLite throws.
 */
package com.bribenix.sqliteroom.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked warnings, because the insertion adapter field is declared with the raw
 * EntityInsertionAdapter type but is called with a typed List of MSStudentTestData.
 */
@SuppressWarnings("unchecked")
public class StudentTestDataDao_Impl implements StudentTestDataDao {
    /**
     * Database handle shared by every method; the write methods open and close their transactions
     * on it, and the read methods run their queries through it.
     */
    private final RoomDatabase __db;

    /**
     * Batch insert adapter for whole MSStudentTestData objects. Its SQL and its bind method are
     * written against the same fifteen columns in the same order, so a column added to one must be
     * added to the other at the same position.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMSStudentTestData;

    /**
     * Reusable statement that rewrites the answer data, attempt count, elapsed time, language and
     * completion time for every row with a given student_id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStudentInterestTestData;

    /**
     * Reusable statement that rewrites latitude, longitude and feedback for every row with a given
     * student_id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStudentRemainingTestData;

    /**
     * Reusable statement that sets the is_interest_test_complete flag for every row with a given
     * student_id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStudentInterestTestCompleteStatus;

    /**
     * Reusable statement that sets the test_upload_status flag for every row with a given
     * student_id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStudentTestUploadStatus;

    /**
     * Reusable statement that deletes rows for one student and school, but only where the interest
     * test is not marked complete.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteExamNotStartRecord;

    /**
     * Builds the insert adapter and the five update and delete statement holders around the given
     * database; it only supplies their SQL text and runs no query itself.
     */
    public StudentTestDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMSStudentTestData = new EntityInsertionAdapter<MSStudentTestData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an object that has not been saved
                // yet gets a key chosen by SQLite instead of the literal 0; any other id is
                // written as given. With OR REPLACE, a new row that clashes with an existing row
                // on a unique column makes SQLite delete the old row and insert this one instead
                // of failing. Example: id 0 becomes NULL and a new key is chosen; id 7 replaces an
                // existing row 7.
                return "INSERT OR REPLACE INTO `tblStudentTestData`(`id`,`student_id`,`school_id`,`student_name`,`student_gender`,`interest_test_answer_data`,`interest_test_attempt_count`,`interest_test_elapsed_time`,`interest_test_language`,`interest_test_complete_date_time`,`is_interest_test_complete`,`test_latitude`,`test_longitude`,`test_feedback`,`test_upload_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one object into the fifteen placeholders. Position n here must be the nth
            // column in the INSERT list above, so id goes to 1 and test_upload_status to 15.
            @Override
            public void bind(SupportSQLiteStatement stmt, MSStudentTestData value) {
                // The id is always bound as a number, even when it is 0, because the nullif in the
                // SQL does the 0 to NULL conversion.
                stmt.bindLong(1, value.getId());
                // Each String getter is checked for null first and bound with bindNull when empty,
                // so a missing value is stored as SQL NULL rather than as the text "null".
                if (value.getStudentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStudentId());
                }
                if (value.getSchoolId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSchoolId());
                }
                if (value.getStudentName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStudentName());
                }
                if (value.getStudentGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStudentGender());
                }
                if (value.getInterestTestAnswerData() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInterestTestAnswerData());
                }
                // Attempt count and elapsed time are primitive numbers, so they need no null check
                // and are always bound as integers.
                stmt.bindLong(7, value.getInterestTestAttemptCount());
                stmt.bindLong(8, value.getInterestTestElapsedTime());
                if (value.getInterestTestLanguage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInterestTestLanguage());
                }
                if (value.getInterestTestCompleteDateTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getInterestTestCompleteDateTime());
                }
                // SQLite has no boolean type, so the completion flag is stored as 1 for true and 0
                // for false; the queries below filter on those exact values, such as
                // is_interest_test_complete=1.
                final int _tmp;
                _tmp = value.isInterestTestComplete() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getTestLatitude() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTestLatitude());
                }
                if (value.getTestLongitude() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTestLongitude());
                }
                if (value.getTestFeedback() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTestFeedback());
                }
                // The upload flag is stored the same way, 1 or 0, which is what
                // test_upload_status=0 and test_upload_status=1 in the queries rely on.
                final int _tmp_1;
                _tmp_1 = value.isTestUploadStatus() ? 1 : 0;
                stmt.bindLong(15, _tmp_1);
            }
        };
        this.__preparedStmtOfUpdateStudentInterestTestData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tblStudentTestData SET interest_test_answer_data=?,interest_test_attempt_count=?,interest_test_elapsed_time=?,interest_test_language=?,interest_test_complete_date_time=? WHERE student_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStudentRemainingTestData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tblStudentTestData SET test_latitude=?,test_longitude=?,test_feedback=? WHERE student_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStudentInterestTestCompleteStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tblStudentTestData SET is_interest_test_complete=? WHERE student_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStudentTestUploadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tblStudentTestData SET test_upload_status=? WHERE student_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteExamNotStartRecord = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tblStudentTestData WHERE student_id =? AND school_id =? AND is_interest_test_complete=0";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces every object in the list within one transaction, so if any row fails
     * nothing from the batch is kept. It returns the row ids in the same order as the list; for an
     * empty list it returns an empty array and writes nothing.
     */
    @Override
    public long[] insertStudentList(List<MSStudentTestData> studentData) {
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfMSStudentTestData.insertAndReturnIdsArray(studentData);
            // Marking the transaction successful only after every row has been written is what
            // lets endTransaction commit; if an exception skips this line, endTransaction rolls
            // the whole batch back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the interest test results onto every row whose student_id equals studentId and
     * returns how many rows changed. It acquires the shared statement, binds six arguments in
     * placeholder order, runs it in a transaction, and in the finally block ends the transaction
     * before returning the statement to its holder.
     */
    @Override
    public long updateStudentInterestTestData(String interestAnswer, int examAttempts, long elapsedTime,
                                              String language, String CompleteDateTime, String studentId) {
        // acquire hands out the shared compiled statement. The release call in the finally block
        // must be reached on every path, so it is placed after endTransaction there and not in the
        // try body.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudentInterestTestData.acquire();
        __db.beginTransaction();
        try {
            // Argument indexes start at 1 and follow the order of the ? marks in the UPDATE:
            // answer data, attempt count, elapsed time, language, completion time, then the
            // student_id in the WHERE clause.
            int _argIndex = 1;
            if (interestAnswer == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, interestAnswer);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, examAttempts);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, elapsedTime);
            _argIndex = 4;
            if (language == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, language);
            }
            _argIndex = 5;
            if (CompleteDateTime == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, CompleteDateTime);
            }
            _argIndex = 6;
            // A null studentId binds NULL, and student_id=NULL is never true in SQL, so the update
            // touches no row and the method returns 0.
            if (studentId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, studentId);
            }
            // executeUpdateDelete returns the number of rows changed. Example: two rows sharing
            // student_id "S1" both get the new values and the method returns 2; an unknown id
            // returns 0.
            final long _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStudentInterestTestData.release(_stmt);
        }
    }

    /**
     * Writes latitude, longitude and feedback onto every row with the given student id and returns
     * the count of changed rows. It follows the same acquire, bind, execute, commit and release
     * order as updateStudentInterestTestData.
     */
    @Override
    public long updateStudentRemainingTestData(String lat, String lng, String feedback, String studentID) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudentRemainingTestData.acquire();
        __db.beginTransaction();
        try {
            // Placeholders 1 to 3 take lat, lng and feedback, and 4 takes the student id for the
            // WHERE clause; a null in any of the first three clears that column to NULL.
            int _argIndex = 1;
            if (lat == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, lat);
            }
            _argIndex = 2;
            if (lng == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, lng);
            }
            _argIndex = 3;
            if (feedback == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, feedback);
            }
            _argIndex = 4;
            if (studentID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, studentID);
            }
            // The returned count is the number of rows that matched studentID; 0 means no row had
            // that id or studentID was null.
            final long _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStudentRemainingTestData.release(_stmt);
        }
    }

    /**
     * Sets the completion flag on every row for one student and returns how many rows changed.
     * exitStatus true is written as 1 and false as 0.
     */
    @Override
    public long updateStudentInterestTestCompleteStatus(boolean exitStatus, String studentId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudentInterestTestCompleteStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            // The boolean is turned into 1 or 0 before binding, matching the encoding used by the
            // insert adapter and the is_interest_test_complete filters in the read methods.
            _tmp = exitStatus ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (studentId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, studentId);
            }
            final long _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStudentInterestTestCompleteStatus.release(_stmt);
        }
    }

    /**
     * Sets the upload flag on every row for one student and returns how many rows changed. Once it
     * is 1, getAllPendingUploadStudentsTestData and getStudentTestDataForUpload stop returning
     * those rows, and getAllDataUploadedStudentsData starts returning them if the test is
     * complete.
     */
    @Override
    public long updateStudentTestUploadStatus(boolean status, String studentId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudentTestUploadStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            // true becomes 1 and false becomes 0, the same encoding the upload filters in the read
            // methods compare against.
            _tmp = status ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (studentId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, studentId);
            }
            final long _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStudentTestUploadStatus.release(_stmt);
        }
    }

    /**
     * Deletes the rows for one student in one school that still have is_interest_test_complete=0,
     * leaving any completed row for the same student in place.
     */
    @Override
    public void deleteExamNotStartRecord(String studentId, String schoolID) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExamNotStartRecord.acquire();
        __db.beginTransaction();
        try {
            // Student id goes to the first placeholder and school id to the second; a null in
            // either binds NULL, which matches no row, so nothing is deleted.
            int _argIndex = 1;
            if (studentId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, studentId);
            }
            _argIndex = 2;
            if (schoolID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, schoolID);
            }
            // The deleted row count is not returned; callers cannot tell from this method whether
            // any row was removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExamNotStartRecord.release(_stmt);
        }
    }

    /**
     * Returns the rows for one student in one school that meet four conditions at once: attempt
     * count exactly 140, completion flag 1 and upload flag 0. Example: a row with attempt count
     * 139, or one already marked uploaded, is left out.
     */
    @Override
    public List<MSStudentTestData> getSingleStudentsTestData(String studentId, String schoolId) {
        final String _sql = "SELECT * FROM tblStudentTestData WHERE student_id=? AND school_id=? AND interest_test_attempt_count=140 AND is_interest_test_complete=1 AND test_upload_status = 0";
        // RoomSQLiteQuery.acquire takes a query object from a shared pool sized for two arguments;
        // the release call in the finally block returns it, so it must not be used after that
        // point.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (studentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, studentId);
        }
        _argIndex = 2;
        if (schoolId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolId);
        }
        // The query runs without a transaction, because it only reads; the cursor holds the result
        // rows until it is closed.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, rather than once per
            // row. getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
            // from the result.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
            final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
            final int _cursorIndexOfStudentGender = _cursor.getColumnIndexOrThrow("student_gender");
            final int _cursorIndexOfInterestTestAnswerData = _cursor.getColumnIndexOrThrow("interest_test_answer_data");
            final int _cursorIndexOfInterestTestAttemptCount = _cursor.getColumnIndexOrThrow("interest_test_attempt_count");
            final int _cursorIndexOfInterestTestElapsedTime = _cursor.getColumnIndexOrThrow("interest_test_elapsed_time");
            final int _cursorIndexOfInterestTestLanguage = _cursor.getColumnIndexOrThrow("interest_test_language");
            final int _cursorIndexOfInterestTestCompleteDateTime = _cursor.getColumnIndexOrThrow("interest_test_complete_date_time");
            final int _cursorIndexOfInterestTestComplete = _cursor.getColumnIndexOrThrow("is_interest_test_complete");
            final int _cursorIndexOfTestLatitude = _cursor.getColumnIndexOrThrow("test_latitude");
            final int _cursorIndexOfTestLongitude = _cursor.getColumnIndexOrThrow("test_longitude");
            final int _cursorIndexOfTestFeedback = _cursor.getColumnIndexOrThrow("test_feedback");
            final int _cursorIndexOfTestUploadStatus = _cursor.getColumnIndexOrThrow("test_upload_status");
            // The list is sized up front to the cursor's row count; an empty result gives an empty
            // list, never null.
            final List<MSStudentTestData> _result = new ArrayList<MSStudentTestData>(_cursor.getCount());
            // moveToNext starts before the first row and returns false once the rows run out, so
            // each result row is read exactly once.
            while (_cursor.moveToNext()) {
                final MSStudentTestData _item;
                _item = new MSStudentTestData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
                _item.setStudentName(_cursor.getString(_cursorIndexOfStudentName));
                _item.setStudentGender(_cursor.getString(_cursorIndexOfStudentGender));
                _item.setInterestTestAnswerData(_cursor.getString(_cursorIndexOfInterestTestAnswerData));
                _item.setInterestTestAttemptCount(_cursor.getInt(_cursorIndexOfInterestTestAttemptCount));
                _item.setInterestTestElapsedTime(_cursor.getLong(_cursorIndexOfInterestTestElapsedTime));
                _item.setInterestTestLanguage(_cursor.getString(_cursorIndexOfInterestTestLanguage));
                _item.setInterestTestCompleteDateTime(_cursor.getString(_cursorIndexOfInterestTestCompleteDateTime));
                final boolean _tmpInterestTestComplete;
                // Any stored value other than 0 reads back as true, so the 1 and 0 written by the
                // insert adapter become true and false again.
                _tmpInterestTestComplete = _cursor.getInt(_cursorIndexOfInterestTestComplete) != 0;
                _item.setInterestTestComplete(_tmpInterestTestComplete);
                _item.setTestLatitude(_cursor.getString(_cursorIndexOfTestLatitude));
                _item.setTestLongitude(_cursor.getString(_cursorIndexOfTestLongitude));
                _item.setTestFeedback(_cursor.getString(_cursorIndexOfTestFeedback));
                final boolean _tmpTestUploadStatus;
                _tmpTestUploadStatus = _cursor.getInt(_cursorIndexOfTestUploadStatus) != 0;
                _item.setTestUploadStatus(_tmpTestUploadStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is returned to its pool, and both
            // happen even when a column lookup or getter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row for the given school, whatever its completion or upload state; a null
     * schoolId matches no row and yields an empty list.
     */
    @Override
    public List<MSStudentTestData> getAllStudentsTestData(String schoolId) {
        final String _sql = "SELECT * FROM tblStudentTestData WHERE school_id=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolId);
        }
        // Each row is mapped into a new MSStudentTestData with the same column-to-setter mapping
        // as getSingleStudentsTestData.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
            final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
            final int _cursorIndexOfStudentGender = _cursor.getColumnIndexOrThrow("student_gender");
            final int _cursorIndexOfInterestTestAnswerData = _cursor.getColumnIndexOrThrow("interest_test_answer_data");
            final int _cursorIndexOfInterestTestAttemptCount = _cursor.getColumnIndexOrThrow("interest_test_attempt_count");
            final int _cursorIndexOfInterestTestElapsedTime = _cursor.getColumnIndexOrThrow("interest_test_elapsed_time");
            final int _cursorIndexOfInterestTestLanguage = _cursor.getColumnIndexOrThrow("interest_test_language");
            final int _cursorIndexOfInterestTestCompleteDateTime = _cursor.getColumnIndexOrThrow("interest_test_complete_date_time");
            final int _cursorIndexOfInterestTestComplete = _cursor.getColumnIndexOrThrow("is_interest_test_complete");
            final int _cursorIndexOfTestLatitude = _cursor.getColumnIndexOrThrow("test_latitude");
            final int _cursorIndexOfTestLongitude = _cursor.getColumnIndexOrThrow("test_longitude");
            final int _cursorIndexOfTestFeedback = _cursor.getColumnIndexOrThrow("test_feedback");
            final int _cursorIndexOfTestUploadStatus = _cursor.getColumnIndexOrThrow("test_upload_status");
            // Empty when the school has no rows.
            final List<MSStudentTestData> _result = new ArrayList<MSStudentTestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MSStudentTestData _item;
                _item = new MSStudentTestData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
                _item.setStudentName(_cursor.getString(_cursorIndexOfStudentName));
                _item.setStudentGender(_cursor.getString(_cursorIndexOfStudentGender));
                _item.setInterestTestAnswerData(_cursor.getString(_cursorIndexOfInterestTestAnswerData));
                _item.setInterestTestAttemptCount(_cursor.getInt(_cursorIndexOfInterestTestAttemptCount));
                _item.setInterestTestElapsedTime(_cursor.getLong(_cursorIndexOfInterestTestElapsedTime));
                _item.setInterestTestLanguage(_cursor.getString(_cursorIndexOfInterestTestLanguage));
                _item.setInterestTestCompleteDateTime(_cursor.getString(_cursorIndexOfInterestTestCompleteDateTime));
                final boolean _tmpInterestTestComplete;
                _tmpInterestTestComplete = _cursor.getInt(_cursorIndexOfInterestTestComplete) != 0;
                _item.setInterestTestComplete(_tmpInterestTestComplete);
                _item.setTestLatitude(_cursor.getString(_cursorIndexOfTestLatitude));
                _item.setTestLongitude(_cursor.getString(_cursorIndexOfTestLongitude));
                _item.setTestFeedback(_cursor.getString(_cursorIndexOfTestFeedback));
                final boolean _tmpTestUploadStatus;
                _tmpTestUploadStatus = _cursor.getInt(_cursorIndexOfTestUploadStatus) != 0;
                _item.setTestUploadStatus(_tmpTestUploadStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Substring search within one school. A row matches when searchKey occurs inside student_id or
     * student_name.
     */
    @Override
    public List<MSStudentTestData> getOnlineSearchStudentData(String schoolId, String searchKey) {
        // The same text is bound to both LIKE placeholders. SQLite's LIKE ignores ASCII case. A
        // null searchKey makes both patterns NULL, so nothing matches. An empty string gives '%%',
        // which matches every row whose student_id or student_name is not NULL. Any % or _ typed
        // by the user acts as a wildcard.
        final String _sql = "SELECT * FROM tblStudentTestData WHERE  (student_id LIKE '%' || ? || '%' OR student_name LIKE '%' || ? || '%') AND school_id=?";
        // The pool entry is requested for three arguments because the search SQL has three ?
        // marks: two for the search key and one for the school id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Arguments 1 and 2 both take searchKey, and argument 3 takes schoolId, in the order of
        // the placeholders.
        int _argIndex = 1;
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 2;
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        _argIndex = 3;
        if (schoolId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolId);
        }
        // Rows come back in whatever order SQLite returns them, as the SQL has no ORDER BY.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
            final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
            final int _cursorIndexOfStudentGender = _cursor.getColumnIndexOrThrow("student_gender");
            final int _cursorIndexOfInterestTestAnswerData = _cursor.getColumnIndexOrThrow("interest_test_answer_data");
            final int _cursorIndexOfInterestTestAttemptCount = _cursor.getColumnIndexOrThrow("interest_test_attempt_count");
            final int _cursorIndexOfInterestTestElapsedTime = _cursor.getColumnIndexOrThrow("interest_test_elapsed_time");
            final int _cursorIndexOfInterestTestLanguage = _cursor.getColumnIndexOrThrow("interest_test_language");
            final int _cursorIndexOfInterestTestCompleteDateTime = _cursor.getColumnIndexOrThrow("interest_test_complete_date_time");
            final int _cursorIndexOfInterestTestComplete = _cursor.getColumnIndexOrThrow("is_interest_test_complete");
            final int _cursorIndexOfTestLatitude = _cursor.getColumnIndexOrThrow("test_latitude");
            final int _cursorIndexOfTestLongitude = _cursor.getColumnIndexOrThrow("test_longitude");
            final int _cursorIndexOfTestFeedback = _cursor.getColumnIndexOrThrow("test_feedback");
            final int _cursorIndexOfTestUploadStatus = _cursor.getColumnIndexOrThrow("test_upload_status");
            final List<MSStudentTestData> _result = new ArrayList<MSStudentTestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MSStudentTestData _item;
                _item = new MSStudentTestData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
                _item.setStudentName(_cursor.getString(_cursorIndexOfStudentName));
                _item.setStudentGender(_cursor.getString(_cursorIndexOfStudentGender));
                _item.setInterestTestAnswerData(_cursor.getString(_cursorIndexOfInterestTestAnswerData));
                _item.setInterestTestAttemptCount(_cursor.getInt(_cursorIndexOfInterestTestAttemptCount));
                _item.setInterestTestElapsedTime(_cursor.getLong(_cursorIndexOfInterestTestElapsedTime));
                _item.setInterestTestLanguage(_cursor.getString(_cursorIndexOfInterestTestLanguage));
                _item.setInterestTestCompleteDateTime(_cursor.getString(_cursorIndexOfInterestTestCompleteDateTime));
                final boolean _tmpInterestTestComplete;
                _tmpInterestTestComplete = _cursor.getInt(_cursorIndexOfInterestTestComplete) != 0;
                _item.setInterestTestComplete(_tmpInterestTestComplete);
                _item.setTestLatitude(_cursor.getString(_cursorIndexOfTestLatitude));
                _item.setTestLongitude(_cursor.getString(_cursorIndexOfTestLongitude));
                _item.setTestFeedback(_cursor.getString(_cursorIndexOfTestFeedback));
                final boolean _tmpTestUploadStatus;
                _tmpTestUploadStatus = _cursor.getInt(_cursorIndexOfTestUploadStatus) != 0;
                _item.setTestUploadStatus(_tmpTestUploadStatus);
                _result.add(_item);
            }
            // Each returned object is a fresh copy; changing it does not alter the table until it
            // is written back through one of the update methods or the insert adapter.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the school's rows where both flags are 1, that is the test is marked complete and
     * the record is marked uploaded. A row with only one of the two flags set is left out.
     */
    @Override
    public List<MSStudentTestData> getAllDataUploadedStudentsData(String schoolId) {
        final String _sql = "SELECT * FROM tblStudentTestData WHERE test_upload_status=1 AND is_interest_test_complete=1 AND school_id=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolId);
        }
        // Each row is mapped into a new MSStudentTestData the same way as in the other list
        // queries, so flags come back as booleans.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
            final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
            final int _cursorIndexOfStudentGender = _cursor.getColumnIndexOrThrow("student_gender");
            final int _cursorIndexOfInterestTestAnswerData = _cursor.getColumnIndexOrThrow("interest_test_answer_data");
            final int _cursorIndexOfInterestTestAttemptCount = _cursor.getColumnIndexOrThrow("interest_test_attempt_count");
            final int _cursorIndexOfInterestTestElapsedTime = _cursor.getColumnIndexOrThrow("interest_test_elapsed_time");
            final int _cursorIndexOfInterestTestLanguage = _cursor.getColumnIndexOrThrow("interest_test_language");
            final int _cursorIndexOfInterestTestCompleteDateTime = _cursor.getColumnIndexOrThrow("interest_test_complete_date_time");
            final int _cursorIndexOfInterestTestComplete = _cursor.getColumnIndexOrThrow("is_interest_test_complete");
            final int _cursorIndexOfTestLatitude = _cursor.getColumnIndexOrThrow("test_latitude");
            final int _cursorIndexOfTestLongitude = _cursor.getColumnIndexOrThrow("test_longitude");
            final int _cursorIndexOfTestFeedback = _cursor.getColumnIndexOrThrow("test_feedback");
            final int _cursorIndexOfTestUploadStatus = _cursor.getColumnIndexOrThrow("test_upload_status");
            final List<MSStudentTestData> _result = new ArrayList<MSStudentTestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MSStudentTestData _item;
                _item = new MSStudentTestData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
                _item.setStudentName(_cursor.getString(_cursorIndexOfStudentName));
                _item.setStudentGender(_cursor.getString(_cursorIndexOfStudentGender));
                _item.setInterestTestAnswerData(_cursor.getString(_cursorIndexOfInterestTestAnswerData));
                _item.setInterestTestAttemptCount(_cursor.getInt(_cursorIndexOfInterestTestAttemptCount));
                _item.setInterestTestElapsedTime(_cursor.getLong(_cursorIndexOfInterestTestElapsedTime));
                _item.setInterestTestLanguage(_cursor.getString(_cursorIndexOfInterestTestLanguage));
                _item.setInterestTestCompleteDateTime(_cursor.getString(_cursorIndexOfInterestTestCompleteDateTime));
                final boolean _tmpInterestTestComplete;
                _tmpInterestTestComplete = _cursor.getInt(_cursorIndexOfInterestTestComplete) != 0;
                _item.setInterestTestComplete(_tmpInterestTestComplete);
                _item.setTestLatitude(_cursor.getString(_cursorIndexOfTestLatitude));
                _item.setTestLongitude(_cursor.getString(_cursorIndexOfTestLongitude));
                _item.setTestFeedback(_cursor.getString(_cursorIndexOfTestFeedback));
                final boolean _tmpTestUploadStatus;
                _tmpTestUploadStatus = _cursor.getInt(_cursorIndexOfTestUploadStatus) != 0;
                _item.setTestUploadStatus(_tmpTestUploadStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the school's rows whose completion flag is 0, the same set that
     * deleteExamNotStartRecord can remove one student at a time and that checkCountStudentTable
     * counts.
     */
    @Override
    public List<MSStudentTestData> getAllTestNotStartedStudentsData(String schoolId) {
        final String _sql = "SELECT * FROM tblStudentTestData WHERE is_interest_test_complete=0  AND school_id=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolId);
        }
        // The upload flag is not filtered here, so rows with either upload value are returned as
        // long as the completion flag is 0.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
            final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
            final int _cursorIndexOfStudentGender = _cursor.getColumnIndexOrThrow("student_gender");
            final int _cursorIndexOfInterestTestAnswerData = _cursor.getColumnIndexOrThrow("interest_test_answer_data");
            final int _cursorIndexOfInterestTestAttemptCount = _cursor.getColumnIndexOrThrow("interest_test_attempt_count");
            final int _cursorIndexOfInterestTestElapsedTime = _cursor.getColumnIndexOrThrow("interest_test_elapsed_time");
            final int _cursorIndexOfInterestTestLanguage = _cursor.getColumnIndexOrThrow("interest_test_language");
            final int _cursorIndexOfInterestTestCompleteDateTime = _cursor.getColumnIndexOrThrow("interest_test_complete_date_time");
            final int _cursorIndexOfInterestTestComplete = _cursor.getColumnIndexOrThrow("is_interest_test_complete");
            final int _cursorIndexOfTestLatitude = _cursor.getColumnIndexOrThrow("test_latitude");
            final int _cursorIndexOfTestLongitude = _cursor.getColumnIndexOrThrow("test_longitude");
            final int _cursorIndexOfTestFeedback = _cursor.getColumnIndexOrThrow("test_feedback");
            final int _cursorIndexOfTestUploadStatus = _cursor.getColumnIndexOrThrow("test_upload_status");
            final List<MSStudentTestData> _result = new ArrayList<MSStudentTestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MSStudentTestData _item;
                _item = new MSStudentTestData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
                _item.setStudentName(_cursor.getString(_cursorIndexOfStudentName));
                _item.setStudentGender(_cursor.getString(_cursorIndexOfStudentGender));
                _item.setInterestTestAnswerData(_cursor.getString(_cursorIndexOfInterestTestAnswerData));
                _item.setInterestTestAttemptCount(_cursor.getInt(_cursorIndexOfInterestTestAttemptCount));
                _item.setInterestTestElapsedTime(_cursor.getLong(_cursorIndexOfInterestTestElapsedTime));
                _item.setInterestTestLanguage(_cursor.getString(_cursorIndexOfInterestTestLanguage));
                _item.setInterestTestCompleteDateTime(_cursor.getString(_cursorIndexOfInterestTestCompleteDateTime));
                final boolean _tmpInterestTestComplete;
                _tmpInterestTestComplete = _cursor.getInt(_cursorIndexOfInterestTestComplete) != 0;
                _item.setInterestTestComplete(_tmpInterestTestComplete);
                _item.setTestLatitude(_cursor.getString(_cursorIndexOfTestLatitude));
                _item.setTestLongitude(_cursor.getString(_cursorIndexOfTestLongitude));
                _item.setTestFeedback(_cursor.getString(_cursorIndexOfTestFeedback));
                final boolean _tmpTestUploadStatus;
                _tmpTestUploadStatus = _cursor.getInt(_cursorIndexOfTestUploadStatus) != 0;
                _item.setTestUploadStatus(_tmpTestUploadStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows in the school that are complete, not yet uploaded and have an attempt count
     * of exactly 140; these are the same filters as getSingleStudentsTestData without the student
     * id condition.
     */
    @Override
    public List<MSStudentTestData> getAllPendingUploadStudentsTestData(String schoolId) {
        final String _sql = "SELECT * FROM tblStudentTestData WHERE is_interest_test_complete=1  AND test_upload_status=0 AND school_id=? AND interest_test_attempt_count = 140";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolId);
        }
        // Each matching row becomes one list entry; once updateStudentTestUploadStatus sets a
        // row's flag to 1, that row no longer appears here.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
            final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
            final int _cursorIndexOfStudentGender = _cursor.getColumnIndexOrThrow("student_gender");
            final int _cursorIndexOfInterestTestAnswerData = _cursor.getColumnIndexOrThrow("interest_test_answer_data");
            final int _cursorIndexOfInterestTestAttemptCount = _cursor.getColumnIndexOrThrow("interest_test_attempt_count");
            final int _cursorIndexOfInterestTestElapsedTime = _cursor.getColumnIndexOrThrow("interest_test_elapsed_time");
            final int _cursorIndexOfInterestTestLanguage = _cursor.getColumnIndexOrThrow("interest_test_language");
            final int _cursorIndexOfInterestTestCompleteDateTime = _cursor.getColumnIndexOrThrow("interest_test_complete_date_time");
            final int _cursorIndexOfInterestTestComplete = _cursor.getColumnIndexOrThrow("is_interest_test_complete");
            final int _cursorIndexOfTestLatitude = _cursor.getColumnIndexOrThrow("test_latitude");
            final int _cursorIndexOfTestLongitude = _cursor.getColumnIndexOrThrow("test_longitude");
            final int _cursorIndexOfTestFeedback = _cursor.getColumnIndexOrThrow("test_feedback");
            final int _cursorIndexOfTestUploadStatus = _cursor.getColumnIndexOrThrow("test_upload_status");
            final List<MSStudentTestData> _result = new ArrayList<MSStudentTestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MSStudentTestData _item;
                _item = new MSStudentTestData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
                _item.setStudentName(_cursor.getString(_cursorIndexOfStudentName));
                _item.setStudentGender(_cursor.getString(_cursorIndexOfStudentGender));
                _item.setInterestTestAnswerData(_cursor.getString(_cursorIndexOfInterestTestAnswerData));
                _item.setInterestTestAttemptCount(_cursor.getInt(_cursorIndexOfInterestTestAttemptCount));
                _item.setInterestTestElapsedTime(_cursor.getLong(_cursorIndexOfInterestTestElapsedTime));
                _item.setInterestTestLanguage(_cursor.getString(_cursorIndexOfInterestTestLanguage));
                _item.setInterestTestCompleteDateTime(_cursor.getString(_cursorIndexOfInterestTestCompleteDateTime));
                final boolean _tmpInterestTestComplete;
                _tmpInterestTestComplete = _cursor.getInt(_cursorIndexOfInterestTestComplete) != 0;
                _item.setInterestTestComplete(_tmpInterestTestComplete);
                _item.setTestLatitude(_cursor.getString(_cursorIndexOfTestLatitude));
                _item.setTestLongitude(_cursor.getString(_cursorIndexOfTestLongitude));
                _item.setTestFeedback(_cursor.getString(_cursorIndexOfTestFeedback));
                final boolean _tmpTestUploadStatus;
                _tmpTestUploadStatus = _cursor.getInt(_cursorIndexOfTestUploadStatus) != 0;
                _item.setTestUploadStatus(_tmpTestUploadStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filters as getAllPendingUploadStudentsTestData, but LIMIT 1 keeps at most one row, so
     * the list holds zero or one item.
     */
    @Override
    public List<MSStudentTestData> getStudentTestDataForUpload(String schoolId) {
        // There is no ORDER BY, so when several rows qualify, the row returned is whichever one
        // SQLite reaches first.
        final String _sql = "SELECT * FROM tblStudentTestData WHERE  interest_test_attempt_count = 140 AND is_interest_test_complete=1 AND test_upload_status =0  AND school_id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
            final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
            final int _cursorIndexOfStudentGender = _cursor.getColumnIndexOrThrow("student_gender");
            final int _cursorIndexOfInterestTestAnswerData = _cursor.getColumnIndexOrThrow("interest_test_answer_data");
            final int _cursorIndexOfInterestTestAttemptCount = _cursor.getColumnIndexOrThrow("interest_test_attempt_count");
            final int _cursorIndexOfInterestTestElapsedTime = _cursor.getColumnIndexOrThrow("interest_test_elapsed_time");
            final int _cursorIndexOfInterestTestLanguage = _cursor.getColumnIndexOrThrow("interest_test_language");
            final int _cursorIndexOfInterestTestCompleteDateTime = _cursor.getColumnIndexOrThrow("interest_test_complete_date_time");
            final int _cursorIndexOfInterestTestComplete = _cursor.getColumnIndexOrThrow("is_interest_test_complete");
            final int _cursorIndexOfTestLatitude = _cursor.getColumnIndexOrThrow("test_latitude");
            final int _cursorIndexOfTestLongitude = _cursor.getColumnIndexOrThrow("test_longitude");
            final int _cursorIndexOfTestFeedback = _cursor.getColumnIndexOrThrow("test_feedback");
            final int _cursorIndexOfTestUploadStatus = _cursor.getColumnIndexOrThrow("test_upload_status");
            // Sized to the cursor count, which is 0 or 1 here because of the LIMIT.
            final List<MSStudentTestData> _result = new ArrayList<MSStudentTestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MSStudentTestData _item;
                _item = new MSStudentTestData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
                _item.setStudentName(_cursor.getString(_cursorIndexOfStudentName));
                _item.setStudentGender(_cursor.getString(_cursorIndexOfStudentGender));
                _item.setInterestTestAnswerData(_cursor.getString(_cursorIndexOfInterestTestAnswerData));
                _item.setInterestTestAttemptCount(_cursor.getInt(_cursorIndexOfInterestTestAttemptCount));
                _item.setInterestTestElapsedTime(_cursor.getLong(_cursorIndexOfInterestTestElapsedTime));
                _item.setInterestTestLanguage(_cursor.getString(_cursorIndexOfInterestTestLanguage));
                _item.setInterestTestCompleteDateTime(_cursor.getString(_cursorIndexOfInterestTestCompleteDateTime));
                final boolean _tmpInterestTestComplete;
                _tmpInterestTestComplete = _cursor.getInt(_cursorIndexOfInterestTestComplete) != 0;
                _item.setInterestTestComplete(_tmpInterestTestComplete);
                _item.setTestLatitude(_cursor.getString(_cursorIndexOfTestLatitude));
                _item.setTestLongitude(_cursor.getString(_cursorIndexOfTestLongitude));
                _item.setTestFeedback(_cursor.getString(_cursorIndexOfTestFeedback));
                final boolean _tmpTestUploadStatus;
                _tmpTestUploadStatus = _cursor.getInt(_cursorIndexOfTestUploadStatus) != 0;
                _item.setTestUploadStatus(_tmpTestUploadStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns how many rows for this student and school have the completion flag set to 1; 0 means
     * none, and a value above 1 means duplicate rows exist.
     */
    @Override
    public int checkInterestTestData(String studentID, String schoolID) {
        // COUNT(*) always yields exactly one row, even when nothing matches, in which case the
        // value is 0.
        final String _sql = "SELECT COUNT(*) FROM tblStudentTestData WHERE student_id =? AND school_id =? AND is_interest_test_complete=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (studentID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, studentID);
        }
        _argIndex = 2;
        if (schoolID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolID);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // The else branch is a fallback for an empty cursor; with COUNT(*) the first row is
            // normally present and the count is read from column 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns how many rows in the school still have the completion flag at 0, the same rows
     * getAllTestNotStartedStudentsData returns. Example: 30 rows, 12 of them complete, gives 18.
     */
    @Override
    public int checkCountStudentTable(String schoolID) {
        // A null schoolID binds NULL, school_id=NULL matches nothing, and the count is 0.
        final String _sql = "SELECT COUNT(*) FROM tblStudentTestData WHERE school_id =? AND is_interest_test_complete=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (schoolID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolID);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns true when at least one row for this student and school has test_upload_status=1.
     * Because the WHERE clause already requires that value, any row found reads back as 1 and
     * gives true.
     */
    @Override
    public boolean checkTestUploadStatusStudent(String studentID, String schoolID) {
        // Only the upload column is selected, since the method needs just one value from the first
        // matching row.
        final String _sql = "SELECT test_upload_status FROM tblStudentTestData WHERE student_id =? AND school_id =? AND test_upload_status=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (studentID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, studentID);
        }
        _argIndex = 2;
        if (schoolID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolID);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            // No matching row gives false. Example: a student whose rows all have
            // test_upload_status 0 gets false; one uploaded row gives true.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the completion flag of the first row found for this student and school, or false
     * when there is no such row.
     */
    @Override
    public boolean getExamCompleteStatus(String studentID, String schoolID) {
        // Unlike the other checks, the completion flag is not in the WHERE clause, so the stored
        // value itself decides the result.
        final String _sql = "SELECT is_interest_test_complete FROM tblStudentTestData WHERE student_id =? AND school_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (studentID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, studentID);
        }
        _argIndex = 2;
        if (schoolID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schoolID);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            // Only the first row is read; if the same student and school have several rows, the
            // value comes from whichever row SQLite returns first, since there is no ORDER BY.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                // A stored 1 gives true and 0 gives false, matching the 1 and 0 encoding used when
                // the flag was written.
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
