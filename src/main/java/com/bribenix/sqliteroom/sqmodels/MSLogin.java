package com.bribenix.sqliteroom.sqmodels;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity with one row per successful online login, kept so a later login can work offline.
 * The column names and their order are the stored schema, so renaming one needs a migration.
 */
@Entity(tableName = "tblLoginDetail")
public class MSLogin {
    /**
     * With autoGenerate, an id of 0 on insert gets a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "school_id")
    private String schoolId;

    /**
     * A salted hash of the password, "SALT$HASH", as LoginActivityViewModel makes and checks it.
     */
    @ColumnInfo(name = "password")
    private String password;

    @ColumnInfo(name = "school_name")
    private String schoolName;

    @ColumnInfo(name = "token")
    private String token;

    @ColumnInfo(name = "android_id")
    private String androidId;

    @ColumnInfo(name = "firebase_id")
    private String firebaseId;

    /**
     * Coordinates are stored as text, not numbers.
     */
    @ColumnInfo(name = "login_latitude")
    private String loginLatitude;

    @ColumnInfo(name = "login_longitude")
    private String loginLongitude;

    @ColumnInfo(name = "district_id")
    private String districtId;

    /**
     * The field is named blockId but its column is block_code.
     */
    @ColumnInfo(name = "block_code")
    private String blockId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getLoginLatitude() {
        return loginLatitude;
    }

    public void setLoginLatitude(String loginLatitude) {
        this.loginLatitude = loginLatitude;
    }

    public String getLoginLongitude() {
        return loginLongitude;
    }

    public void setLoginLongitude(String loginLongitude) {
        this.loginLongitude = loginLongitude;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }
}
