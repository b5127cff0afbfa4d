/*
 * Room database with one table per listed entity, each reached through its own DAO. Callers get it
 * from getAppDatabase, which builds it on the first call and returns the same instance afterwards.
 */
package com.bribenix.sqliteroom;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.bribenix.sqliteroom.dao.NotificationMessagesDao;
import com.bribenix.sqliteroom.dao.SchoolLoginDao;
import com.bribenix.sqliteroom.dao.StudentTestDataDao;
import com.bribenix.sqliteroom.sqmodels.MSLogin;
import com.bribenix.sqliteroom.sqmodels.MSNotificationMessages;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

/**
 * The app's one database. Every caller queries it on the main thread, so main-thread queries are
 * allowed.
 */
@Database(entities = {MSLogin.class, MSStudentTestData.class, MSNotificationMessages.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Shared by every caller for the life of the process. It is only read and written inside the
    // synchronized getter.
    private static AppDatabase INSTANCE;

    public abstract SchoolLoginDao schoolLoginDao();

    public abstract StudentTestDataDao studentTestDataDao();

    public abstract NotificationMessagesDao notificationMessagesDao();

    // synchronized stops two threads from both seeing null and building two databases. The
    // application context keeps the instance from holding on to an Activity.
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "bribenix-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
