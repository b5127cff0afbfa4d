package com.bribenix.utilities.service;

import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSNotificationMessages;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receives the push messages of the subscribed topic and stores each one, unread, in
 * tblNotificationMaster for NotificationActivity. The time is written so that it sorts as text.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() == null) {
            return;
        }
        MSNotificationMessages message = new MSNotificationMessages();
        message.setNotificationMsg(remoteMessage.getNotification().getBody());
        message.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        AppDatabase.getAppDatabase(this).notificationMessagesDao().insertNotificationList(message);
    }
}
