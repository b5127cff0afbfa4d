/*
 * Stores and reads login records in a Room database table, one row per login with school id,
 * password, token, device ids, login coordinates and district and block codes. insertSchool writes
 * a record with insert-or-replace and clear deletes every row, each inside a transaction that
 * commits only when the statement finishes without throwing. The other methods read back a count,
 * a single column of the first matching row, or whole records mapped into MSLogin objects. Every
 * read borrows a pooled RoomSQLiteQuery, binds its arguments by position, and in a finally block
 * closes the cursor and returns the query, so nothing leaks when a read throws. The two statement
 * helpers are built once in the constructor and reused for the life of the object.
 */
package com.bribenix.sqliteroom.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bribenix.sqliteroom.sqmodels.MSLogin;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SchoolLoginDao_Impl implements SchoolLoginDao {
  /**
   * Database handle that every method uses for its transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper whose SQL and field binding are set up in the constructor; only insertSchool
   * uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMSLogin;

  /**
   * Reusable DELETE helper for clear; acquire hands out a compiled statement, and it must be given
   * back through release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SchoolLoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) binds NULL for the id column whenever the record's id is 0, so an id of 0 is
    // never written as the literal 0; OR REPLACE makes SQLite delete any row that clashes on a key
    // or unique constraint and insert the new one instead of failing.
    this.__insertionAdapterOfMSLogin = new EntityInsertionAdapter<MSLogin>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tblLoginDetail`(`id`,`school_id`,`password`,`school_name`,`token`,`android_id`,`firebase_id`,`login_latitude`,`login_longitude`,`district_id`,`block_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MSLogin value) {
        // Parameter positions 1 to 11 match the column order in createQuery; changing one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Every string field gets the same null check because the Android statement's bindString
        // rejects null, so a null field has to be bound as SQL NULL instead.
        if (value.getSchoolId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchoolName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getAndroidId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAndroidId());
        }
        if (value.getFirebaseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirebaseId());
        }
        if (value.getLoginLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoginLatitude());
        }
        if (value.getLoginLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginLongitude());
        }
        if (value.getDistrictId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDistrictId());
        }
        // The block value is stored in the block_code column even though its getter is named
        // getBlockId; getAll and getSchoolInfo read it back from the same column.
        if (value.getBlockId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBlockId());
        }
      }
    };
    // Statement with no parameters that empties tblLoginDetail; clear runs it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblLoginDetail";
        return _query;
      }
    };
  }

  @Override
  public long insertSchool(MSLogin mSLogin) {
    // Returns the row id of the inserted row; setTransactionSuccessful is reached only if the
    // insert does not throw, so endTransaction in finally otherwise rolls back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMSLogin.insertAndReturnId(mSLogin);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it goes back to the helper even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int checkLogin(String schoolId, String password) {
    // Counts rows whose school id and password both match and whose token is not the empty string;
    // a NULL token also fails token!='' and is not counted. Example: two rows for school S1 with
    // the same password, one with token '' and one with token abc, give 1. A null argument binds
    // NULL, which IN never matches, so the result is 0.
    final String _sql = "SELECT COUNT(*) FROM tblLoginDetail WHERE school_id in(?) AND password in (?) AND token!=''";
    // The second argument is the number of bind parameters; the query has to be released in
    // finally so it returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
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

  @Override
  public String getToken(String schoolId) {
    // Only the first row is read and there is no ORDER BY, so which token comes back when a school
    // has several rows is left to SQLite; no matching row, or a NULL token, returns null.
    final String _sql = "SELECT token FROM tblLoginDetail WHERE school_id in(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDistrictCode(String schoolId) {
    // Same single-row lookup as getToken on district_id; null when the school has no row.
    final String _sql = "SELECT district_id FROM tblLoginDetail WHERE school_id in(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getBlockCode(String schoolId) {
    // Same single-row lookup on block_code, the column that insertSchool fills from getBlockId.
    final String _sql = "SELECT block_code FROM tblLoginDetail WHERE school_id in(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Counts every row in the table regardless of school.
    final String _sql = "SELECT COUNT(*) FROM tblLoginDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<MSLogin> getAll() {
    // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
    // throws if a column is missing; an empty table returns an empty list, never null.
    final String _sql = "SELECT * FROM tblLoginDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfAndroidId = _cursor.getColumnIndexOrThrow("android_id");
      final int _cursorIndexOfFirebaseId = _cursor.getColumnIndexOrThrow("firebase_id");
      final int _cursorIndexOfLoginLatitude = _cursor.getColumnIndexOrThrow("login_latitude");
      final int _cursorIndexOfLoginLongitude = _cursor.getColumnIndexOrThrow("login_longitude");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("district_id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_code");
      // Initial capacity comes from the cursor's row count, so the list does not grow during the
      // loop.
      final List<MSLogin> _result = new ArrayList<MSLogin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MSLogin _item;
        _item = new MSLogin();
        final int _tmpId;
        // The id is read as an int, while insertSchool binds it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSchoolId;
        _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        _item.setSchoolId(_tmpSchoolId);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.setToken(_tmpToken);
        final String _tmpAndroidId;
        _tmpAndroidId = _cursor.getString(_cursorIndexOfAndroidId);
        _item.setAndroidId(_tmpAndroidId);
        final String _tmpFirebaseId;
        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
        _item.setFirebaseId(_tmpFirebaseId);
        final String _tmpLoginLatitude;
        _tmpLoginLatitude = _cursor.getString(_cursorIndexOfLoginLatitude);
        _item.setLoginLatitude(_tmpLoginLatitude);
        final String _tmpLoginLongitude;
        _tmpLoginLongitude = _cursor.getString(_cursorIndexOfLoginLongitude);
        _item.setLoginLongitude(_tmpLoginLongitude);
        final String _tmpDistrictId;
        _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
        _item.setDistrictId(_tmpDistrictId);
        final String _tmpBlockId;
        _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        _item.setBlockId(_tmpBlockId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MSLogin> getSchoolInfo(String schoolId) {
    // Uses = rather than in(?), which gives the same match for one value; a null school id binds
    // NULL, matches no row and returns an empty list. Rows are mapped exactly as in getAll.
    final String _sql = "SELECT * FROM tblLoginDetail WHERE school_id=?";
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
      final int _cursorIndexOfSchoolId = _cursor.getColumnIndexOrThrow("school_id");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfAndroidId = _cursor.getColumnIndexOrThrow("android_id");
      final int _cursorIndexOfFirebaseId = _cursor.getColumnIndexOrThrow("firebase_id");
      final int _cursorIndexOfLoginLatitude = _cursor.getColumnIndexOrThrow("login_latitude");
      final int _cursorIndexOfLoginLongitude = _cursor.getColumnIndexOrThrow("login_longitude");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("district_id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_code");
      final List<MSLogin> _result = new ArrayList<MSLogin>(_cursor.getCount());
      // Each row becomes a new MSLogin filled field by field through its setters.
      while(_cursor.moveToNext()) {
        final MSLogin _item;
        _item = new MSLogin();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSchoolId;
        _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        _item.setSchoolId(_tmpSchoolId);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.setToken(_tmpToken);
        final String _tmpAndroidId;
        _tmpAndroidId = _cursor.getString(_cursorIndexOfAndroidId);
        _item.setAndroidId(_tmpAndroidId);
        final String _tmpFirebaseId;
        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
        _item.setFirebaseId(_tmpFirebaseId);
        final String _tmpLoginLatitude;
        _tmpLoginLatitude = _cursor.getString(_cursorIndexOfLoginLatitude);
        _item.setLoginLatitude(_tmpLoginLatitude);
        final String _tmpLoginLongitude;
        _tmpLoginLongitude = _cursor.getString(_cursorIndexOfLoginLongitude);
        _item.setLoginLongitude(_tmpLoginLongitude);
        final String _tmpDistrictId;
        _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
        _item.setDistrictId(_tmpDistrictId);
        final String _tmpBlockId;
        _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        _item.setBlockId(_tmpBlockId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
