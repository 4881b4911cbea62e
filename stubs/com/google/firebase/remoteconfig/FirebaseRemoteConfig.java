// Stand-in for com.google.firebase:firebase-config FirebaseRemoteConfig (not served here): the app only holds the instance; its config comes from a JSON file in Storage.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }
}
