/*
 * Declares the login-table queries: insert or replace a row, read every row or the rows of one
 * school_id, delete all rows, count rows, and fetch a token, district_id or block_code by
 * school_id.
 */
package com.bribenix.sqliteroom.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bribenix.sqliteroom.sqmodels.MSLogin;

import java.util.List;

@Dao
public interface SchoolLoginDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSchool(MSLogin mSLogin);

    @Query("SELECT * FROM tblLoginDetail")
    List<MSLogin> getAll();

    @Query("DELETE FROM tblLoginDetail")
    void clear();

    @Query("SELECT token FROM tblLoginDetail WHERE school_id in(:schoolId)")
    String getToken(String schoolId);

    @Query("SELECT district_id FROM tblLoginDetail WHERE school_id in(:schoolId)")
    String getDistrictCode(String schoolId);

    @Query("SELECT block_code FROM tblLoginDetail WHERE school_id in(:schoolId)")
    String getBlockCode(String schoolId);

    @Query("SELECT * FROM tblLoginDetail WHERE school_id=:schoolId")
    List<MSLogin> getSchoolInfo(String schoolId);

    @Query("SELECT COUNT(*) FROM tblLoginDetail")
    int getCount();

    /**
     * Counts rows whose school_id and password both match and whose token is not the empty string.
     * A NULL token makes token!='' NULL, so that row is not counted either, and the result stays
     * 0.
     */
    @Query("SELECT COUNT(*) FROM tblLoginDetail WHERE school_id in(:schoolId) AND password in (:password) AND token!=''")
    int checkLogin(String schoolId,String password);
}
