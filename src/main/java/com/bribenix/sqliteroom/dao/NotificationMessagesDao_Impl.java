/*
 * Runs the notification queries against tblNotificationMaster through the RoomDatabase it is
 * given. Writes go through an insertion adapter or a shared UPDATE statement, each inside a
 * transaction. Reads open a cursor from a pooled RoomSQLiteQuery and release both in finally.
 * read_status is written as 1 or 0, and any nonzero value reads back as true.
 */
package com.bribenix.sqliteroom.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.bribenix.sqliteroom.sqmodels.MSNotificationMessages;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessagesDao_Impl implements NotificationMessagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMSNotificationMessages;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  public NotificationMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Reusable insert statement for one entity: createQuery supplies the SQL, and bind fills its
    // four parameters in column order.
    this.__insertionAdapterOfMSNotificationMessages = new EntityInsertionAdapter<MSNotificationMessages>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh autoincrement id,
        // while any other id replaces the row that has it. For example, id 0 inserts a new row,
        // and id 5 overwrites row 5 if it exists.
        return "INSERT OR REPLACE INTO `tblNotificationMaster`(`id`,`notificationMsg`,`dateTime`,`read_status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MSNotificationMessages value) {
        stmt.bindLong(1, value.getId());
        // A null String must be bound with bindNull, which stores NULL in the nullable TEXT
        // column.
        if (value.getNotificationMsg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationMsg());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTime());
        }
        final int _tmp;
        // read_status is INTEGER NOT NULL, so the boolean is stored as 1 for true and 0 for false.
        _tmp = value.isRead_status() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // One compiled UPDATE is shared across calls. acquire hands it out and release returns it, so
    // every caller must release it in finally.
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tblNotificationMaster SET read_status=1";
        return _query;
      }
    };
  }

  @Override
  public long insertNotificationList(MSNotificationMessages msNotificationMessages) {
    __db.beginTransaction();
    try {
      // The returned value is the rowid of the inserted row, or of the row that replaced an
      // existing one.
      long _result = __insertionAdapterOfMSNotificationMessages.insertAndReturnId(msNotificationMessages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateReadStatus() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is held for the whole write even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows the UPDATE touched, which is every row in the table, including
      // rows already read; an empty table gives 0.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  @Override
  public List<MSNotificationMessages> getAllNotifications() {
    final String _sql = "SELECT * FROM tblNotificationMaster order by dateTime desc";
    // Takes 0 bind arguments; the query goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotificationMsg = _cursor.getColumnIndexOrThrow("notificationMsg");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read_status");
      // The list is presized to the row count, so an empty table yields an empty list rather than
      // null.
      final List<MSNotificationMessages> _result = new ArrayList<MSNotificationMessages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MSNotificationMessages _item;
        _item = new MSNotificationMessages();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNotificationMsg;
        _tmpNotificationMsg = _cursor.getString(_cursorIndexOfNotificationMsg);
        _item.setNotificationMsg(_tmpNotificationMsg);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final boolean _tmpRead_status;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReadStatus);
        // Any nonzero stored value reads as true.
        _tmpRead_status = _tmp != 0;
        _item.setRead_status(_tmpRead_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnReadNotificationCount() {
    final String _sql = "SELECT COUNT(*) FROM tblNotificationMaster WHERE read_status=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 fallback only covers a cursor that somehow has
      // none.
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
}
