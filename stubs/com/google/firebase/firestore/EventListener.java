// Stand-in for com.google.firebase:firebase-firestore EventListener (not served here).
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
