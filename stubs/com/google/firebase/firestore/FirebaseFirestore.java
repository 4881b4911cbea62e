// Stand-in for com.google.firebase:firebase-firestore FirebaseFirestore (not served here): an in-memory document store for this process, with snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Lives in memory for this process only; Firestore keeps documents on its server and in a
     * device cache.
     */
    private final Map<String, Map<String, Object>> mDocuments = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> mListeners = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(path, mDocuments.get(path));
    }

    /** The documents directly inside a collection, in path order. */
    synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
        List<String> paths = new ArrayList<>();
        for (String path : mDocuments.keySet()) {
            int slash = path.lastIndexOf('/');
            if (slash > 0 && path.substring(0, slash).equals(collectionPath)) paths.add(path);
        }
        paths.sort(null);
        List<DocumentSnapshot> result = new ArrayList<>();
        for (String path : paths) result.add(read(path));
        return result;
    }

    /** Stores, merges or (for null) deletes a document, then tells its listeners. */
    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        if (data == null) {
            mDocuments.remove(path);
        } else {
            Map<String, Object> stored = merge ? mDocuments.get(path) : null;
            if (stored == null) stored = new HashMap<>();
            // Merges top-level keys only: a key "a.b" is stored as it stands, where Firestore's
            // update sets field b inside map a.
            stored.putAll(DocumentSnapshot.copy(data));
            mDocuments.put(path, stored);
        }
        List<EventListener<DocumentSnapshot>> listeners = mListeners.get(path);
        if (listeners != null) {
            for (EventListener<DocumentSnapshot> listener : listeners) deliver(path, listener);
        }
    }

    synchronized void listen(String path, EventListener<DocumentSnapshot> listener) {
        mListeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        deliver(path, listener);
    }

    private void deliver(String path, EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = read(path);
        MAIN.post(() -> listener.onEvent(snapshot, null));
    }
}
