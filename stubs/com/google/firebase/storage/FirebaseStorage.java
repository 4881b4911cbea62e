// Stand-in for com.google.firebase:firebase-storage FirebaseStorage (not served here): the bucket is a local folder, named by the system property zalrenix.storage.dir, else <files dir>/storage.
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public final class FirebaseStorage {
    public static final String DIR_PROPERTY = "zalrenix.storage.dir";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** "gs://bucket/a/b" names object "a/b" of the bucket. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (!fullUrl.startsWith("gs://")) throw new IllegalArgumentException("Not a gs:// url: " + fullUrl);
        int slash = fullUrl.indexOf('/', 5);
        return new StorageReference(slash < 0 ? "" : fullUrl.substring(slash + 1));
    }

    static File root() {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir != null ? new File(dir) : new File(ActivityThread.currentApplication().getFilesDir(), "storage");
    }
}
