/*
 * Opens and describes a Room database of three tables: tblLoginDetail, tblStudentTestData and
 * tblNotificationMaster. createOpenHelper wraps a RoomOpenHelper whose delegate creates the tables
 * on first use and checks their shape after a migration. On every open, the delegate records the
 * database and starts the invalidation tracker before user callbacks run. The invalidation tracker
 * watches the same three tables, and clearAllTables empties all of them in one transaction. Each
 * DAO getter builds its implementation on the first call and returns that shared instance
 * afterwards, handing it this database.
 */
package com.bribenix.sqliteroom;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.bribenix.sqliteroom.dao.NotificationMessagesDao;
import com.bribenix.sqliteroom.dao.NotificationMessagesDao_Impl;
import com.bribenix.sqliteroom.dao.SchoolLoginDao;
import com.bribenix.sqliteroom.dao.SchoolLoginDao_Impl;
import com.bribenix.sqliteroom.dao.StudentTestDataDao;
import com.bribenix.sqliteroom.dao.StudentTestDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the three DAO fields starts null and is set once, under the lock, by its getter. Being
   * volatile, a thread that reads the field outside the lock sees a fully built instance.
   */
  private volatile SchoolLoginDao _schoolLoginDao;

  private volatile StudentTestDataDao _studentTestDataDao;

  private volatile NotificationMessagesDao _notificationMessagesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 1. The two strings after it are passed to
    // RoomOpenHelper, which compares the hash stored in room_master_table against them to detect a
    // file whose schema does not match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS lets creation run on a file that already holds the table
        // without failing. Boolean and int fields are INTEGER NOT NULL, while every String field
        // is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblLoginDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `school_id` TEXT, `password` TEXT, `school_name` TEXT, `token` TEXT, `android_id` TEXT, `firebase_id` TEXT, `login_latitude` TEXT, `login_longitude` TEXT, `district_id` TEXT, `block_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblStudentTestData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `student_id` TEXT, `school_id` TEXT, `student_name` TEXT, `student_gender` TEXT, `interest_test_answer_data` TEXT, `interest_test_attempt_count` INTEGER NOT NULL, `interest_test_elapsed_time` INTEGER NOT NULL, `interest_test_language` TEXT, `interest_test_complete_date_time` TEXT, `is_interest_test_complete` INTEGER NOT NULL, `test_latitude` TEXT, `test_longitude` TEXT, `test_feedback` TEXT, `test_upload_status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblNotificationMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationMsg` TEXT, `dateTime` TEXT, `read_status` INTEGER NOT NULL)");
        // room_master_table keeps a single row under id 42, holding the same hash string given to
        // RoomOpenHelper. INSERT OR REPLACE overwrites that row, so repeating creation never adds
        // a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c51efd478cfd61bf518c142df17f3c42\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped, and room_master_table stays. RoomOpenHelper
        // calls this during a destructive upgrade and then recreates the tables with
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `tblLoginDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `tblStudentTestData`");
        _db.execSQL("DROP TABLE IF EXISTS `tblNotificationMaster`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Each callback's onCreate runs
        // after createAllTables has built the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before any user onOpen
        // callback runs, so a query issued from a callback already finds an open database with
        // change tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Any difference throws IllegalStateException, and the message shows both
        // shapes, so the database does not open. TableInfo.Column takes the name, type affinity,
        // not-null flag and primary-key position: id is ("INTEGER", true, 1), and every other
        // column has position 0. The map capacity (11 here) equals the column count.
        final HashMap<String, TableInfo.Column> _columnsTblLoginDetail = new HashMap<String, TableInfo.Column>(11);
        _columnsTblLoginDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblLoginDetail.put("school_id", new TableInfo.Column("school_id", "TEXT", false, 0));
        _columnsTblLoginDetail.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsTblLoginDetail.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
        _columnsTblLoginDetail.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsTblLoginDetail.put("android_id", new TableInfo.Column("android_id", "TEXT", false, 0));
        _columnsTblLoginDetail.put("firebase_id", new TableInfo.Column("firebase_id", "TEXT", false, 0));
        _columnsTblLoginDetail.put("login_latitude", new TableInfo.Column("login_latitude", "TEXT", false, 0));
        _columnsTblLoginDetail.put("login_longitude", new TableInfo.Column("login_longitude", "TEXT", false, 0));
        _columnsTblLoginDetail.put("district_id", new TableInfo.Column("district_id", "TEXT", false, 0));
        _columnsTblLoginDetail.put("block_code", new TableInfo.Column("block_code", "TEXT", false, 0));
        // The expected table declares no foreign keys and no indices, so an existing table that
        // has a foreign key would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLoginDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLoginDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLoginDetail = new TableInfo("tblLoginDetail", _columnsTblLoginDetail, _foreignKeysTblLoginDetail, _indicesTblLoginDetail);
        final TableInfo _existingTblLoginDetail = TableInfo.read(_db, "tblLoginDetail");
        if (! _infoTblLoginDetail.equals(_existingTblLoginDetail)) {
          throw new IllegalStateException("Migration didn't properly handle tblLoginDetail(com.bribenix.sqliteroom.sqmodels.MSLogin).\n"
                  + " Expected:\n" + _infoTblLoginDetail + "\n"
                  + " Found:\n" + _existingTblLoginDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsTblStudentTestData = new HashMap<String, TableInfo.Column>(15);
        _columnsTblStudentTestData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblStudentTestData.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0));
        _columnsTblStudentTestData.put("school_id", new TableInfo.Column("school_id", "TEXT", false, 0));
        _columnsTblStudentTestData.put("student_name", new TableInfo.Column("student_name", "TEXT", false, 0));
        _columnsTblStudentTestData.put("student_gender", new TableInfo.Column("student_gender", "TEXT", false, 0));
        _columnsTblStudentTestData.put("interest_test_answer_data", new TableInfo.Column("interest_test_answer_data", "TEXT", false, 0));
        _columnsTblStudentTestData.put("interest_test_attempt_count", new TableInfo.Column("interest_test_attempt_count", "INTEGER", true, 0));
        _columnsTblStudentTestData.put("interest_test_elapsed_time", new TableInfo.Column("interest_test_elapsed_time", "INTEGER", true, 0));
        _columnsTblStudentTestData.put("interest_test_language", new TableInfo.Column("interest_test_language", "TEXT", false, 0));
        _columnsTblStudentTestData.put("interest_test_complete_date_time", new TableInfo.Column("interest_test_complete_date_time", "TEXT", false, 0));
        _columnsTblStudentTestData.put("is_interest_test_complete", new TableInfo.Column("is_interest_test_complete", "INTEGER", true, 0));
        _columnsTblStudentTestData.put("test_latitude", new TableInfo.Column("test_latitude", "TEXT", false, 0));
        _columnsTblStudentTestData.put("test_longitude", new TableInfo.Column("test_longitude", "TEXT", false, 0));
        _columnsTblStudentTestData.put("test_feedback", new TableInfo.Column("test_feedback", "TEXT", false, 0));
        _columnsTblStudentTestData.put("test_upload_status", new TableInfo.Column("test_upload_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblStudentTestData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblStudentTestData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblStudentTestData = new TableInfo("tblStudentTestData", _columnsTblStudentTestData, _foreignKeysTblStudentTestData, _indicesTblStudentTestData);
        final TableInfo _existingTblStudentTestData = TableInfo.read(_db, "tblStudentTestData");
        if (! _infoTblStudentTestData.equals(_existingTblStudentTestData)) {
          throw new IllegalStateException("Migration didn't properly handle tblStudentTestData(com.bribenix.sqliteroom.sqmodels.MSStudentTestData).\n"
                  + " Expected:\n" + _infoTblStudentTestData + "\n"
                  + " Found:\n" + _existingTblStudentTestData);
        }
        final HashMap<String, TableInfo.Column> _columnsTblNotificationMaster = new HashMap<String, TableInfo.Column>(4);
        _columnsTblNotificationMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblNotificationMaster.put("notificationMsg", new TableInfo.Column("notificationMsg", "TEXT", false, 0));
        _columnsTblNotificationMaster.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
        _columnsTblNotificationMaster.put("read_status", new TableInfo.Column("read_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblNotificationMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblNotificationMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblNotificationMaster = new TableInfo("tblNotificationMaster", _columnsTblNotificationMaster, _foreignKeysTblNotificationMaster, _indicesTblNotificationMaster);
        final TableInfo _existingTblNotificationMaster = TableInfo.read(_db, "tblNotificationMaster");
        if (! _infoTblNotificationMaster.equals(_existingTblNotificationMaster)) {
          throw new IllegalStateException("Migration didn't properly handle tblNotificationMaster(com.bribenix.sqliteroom.sqmodels.MSNotificationMessages).\n"
                  + " Expected:\n" + _infoTblNotificationMaster + "\n"
                  + " Found:\n" + _existingTblNotificationMaster);
        }
      }
    }, "c51efd478cfd61bf518c142df17f3c42", "42ecac00ceca4a29e02a6272004966ce");
    // The underlying helper comes from the factory in the configuration, and its name comes from
    // the configuration too. A null name gives an in-memory database. The RoomOpenHelper callback
    // drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker observes only the table names listed here, so an entity table left off this list
    // never notifies observers of its changes.
    return new InvalidationTracker(this, "tblLoginDetail", "tblStudentTestData", "tblNotificationMaster");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the method deletes rows, checkpoints and
    // vacuums.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tblLoginDetail`");
      _db.execSQL("DELETE FROM `tblStudentTestData`");
      _db.execSQL("DELETE FROM `tblNotificationMaster`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the transaction ends; the cursor is closed at once
      // because only the side effect is wanted. SQLite rejects VACUUM inside a transaction, so
      // VACUUM is skipped while an outer transaction is still open, for example when this runs
      // within a caller's own beginTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SchoolLoginDao schoolLoginDao() {
    // Double-checked locking: the unsynchronized read serves every call after the first, and the
    // second null check under the lock stops two racing threads from each creating an instance.
    // The other two getters follow the same pattern.
    if (_schoolLoginDao != null) {
      return _schoolLoginDao;
    } else {
      synchronized(this) {
        if(_schoolLoginDao == null) {
          _schoolLoginDao = new SchoolLoginDao_Impl(this);
        }
        return _schoolLoginDao;
      }
    }
  }

  @Override
  public StudentTestDataDao studentTestDataDao() {
    if (_studentTestDataDao != null) {
      return _studentTestDataDao;
    } else {
      synchronized(this) {
        if(_studentTestDataDao == null) {
          _studentTestDataDao = new StudentTestDataDao_Impl(this);
        }
        return _studentTestDataDao;
      }
    }
  }

  @Override
  public NotificationMessagesDao notificationMessagesDao() {
    if (_notificationMessagesDao != null) {
      return _notificationMessagesDao;
    } else {
      synchronized(this) {
        if(_notificationMessagesDao == null) {
          _notificationMessagesDao = new NotificationMessagesDao_Impl(this);
        }
        return _notificationMessagesDao;
      }
    }
  }
}
