package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * STAND-IN for RemoteMessage of firebase-messaging: a push message whose notification text is
 * carried by the extra "body" (no "body", no notification).
 */
public final class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Notification getNotification() {
        return extras.containsKey("body") ? new Notification(extras.getString("body")) : null;
    }

    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
