// Stand-in for com.google.firebase:firebase-messaging FirebaseMessagingService (the served AAR needs an initialized FirebaseApp): nothing pushes here, so only a test's own call delivers a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
