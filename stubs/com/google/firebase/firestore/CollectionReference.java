// Stand-in for com.google.firebase:firebase-firestore CollectionReference (not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CollectionReference {
    private final FirebaseFirestore mStore;
    private final String mPath;

    CollectionReference(FirebaseFirestore store, String path) {
        mStore = store;
        mPath = path;
    }

    public DocumentReference document(String documentPath) {
        // Unchecked; Firestore throws if the result is not a document's path.
        return new DocumentReference(mStore, mPath + "/" + documentPath);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(mStore.readCollection(mPath)));
    }
}
