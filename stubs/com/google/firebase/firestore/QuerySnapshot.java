// Stand-in for com.google.firebase:firebase-firestore QuerySnapshot (not served here): the documents of a collection.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> mDocuments;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        mDocuments = documents;
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (DocumentSnapshot document : mDocuments) result.add(document.toObject(clazz));
        return result;
    }
}
