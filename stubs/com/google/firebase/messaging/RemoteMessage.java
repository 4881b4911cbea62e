// Stand-in for com.google.firebase:firebase-messaging RemoteMessage (the served AAR needs an initialized FirebaseApp): a push message's data and notification.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> mData;
    private final Notification mNotification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        mData = data;
        mNotification = notification;
    }

    public Map<String, String> getData() {
        // Returns the map just as it was passed in, null included, while Firebase's getData never
        // returns null.
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static final class Notification {
        private final String mTitle;
        private final String mBody;

        public Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
