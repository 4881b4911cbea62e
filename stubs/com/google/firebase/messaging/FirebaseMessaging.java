// Stand-in for com.google.firebase:firebase-messaging FirebaseMessaging (the served AAR needs an initialized FirebaseApp, which has no config here): a registration token made on this device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /**
     * A fresh random UUID for each process, returned as an already completed task, while FCM
     * issues its token from its servers and keeps it across launches.
     */
    private final String mToken = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(mToken);
    }
}
