// Stand-in for com.google.firebase:firebase-firestore DocumentReference (not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore mStore;
    private final String mPath;

    DocumentReference(FirebaseFirestore store, String path) {
        mStore = store;
        mPath = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(mStore, mPath + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(mStore.read(mPath));
    }

    /** Replaces the document with the given map of fields. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        // Only maps work here; Firestore also accepts custom objects.
        mStore.write(mPath, (Map<String, Object>) data, false);
        return Tasks.forResult(null);
    }

    /** Changes the given fields of an existing document. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (mStore) {
            if (!mStore.read(mPath).exists()) {
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + mPath));
            }
            mStore.write(mPath, data, true);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        mStore.write(mPath, null, false);
        return Tasks.forResult(null);
    }

    /** The listener hears the document now and after each change, on the main thread. */
    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        // Listeners stay registered forever; Firestore returns a registration to remove them.
        mStore.listen(mPath, listener);
    }
}
