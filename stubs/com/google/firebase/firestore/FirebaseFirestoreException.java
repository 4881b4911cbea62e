// Stand-in for com.google.firebase:firebase-firestore FirebaseFirestoreException (not served here).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Holds only a message; Firestore's own exception also carries an error Code, read with getCode().
 */
public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
