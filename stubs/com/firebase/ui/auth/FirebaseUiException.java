// Stand-in for com.firebaseui:firebase-ui-auth FirebaseUiException (its firebase-auth dependency is not served).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int mErrorCode;

    public FirebaseUiException(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
