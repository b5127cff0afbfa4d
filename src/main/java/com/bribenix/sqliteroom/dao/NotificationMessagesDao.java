/*
 * Declares the notification queries: insert or replace one message, mark every message read, list
 * all messages in descending dateTime text order, and count the unread ones. read_status holds 0
 * for unread and 1 for read.
 */
package com.bribenix.sqliteroom.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.bribenix.sqliteroom.sqmodels.MSNotificationMessages;

import java.util.List;

@Dao
public interface NotificationMessagesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNotificationList(MSNotificationMessages msNotificationMessages);

    @Query("UPDATE tblNotificationMaster SET read_status=1")
    long updateReadStatus();

    @Query("SELECT * FROM tblNotificationMaster order by dateTime desc")
    List<MSNotificationMessages> getAllNotifications();

    @Query("SELECT COUNT(*) FROM tblNotificationMaster WHERE read_status=0")
    int getUnReadNotificationCount();
}
