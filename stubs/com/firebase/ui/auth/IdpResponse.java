// Stand-in for com.firebaseui:firebase-ui-auth IdpResponse (its firebase-auth dependency is not served): a sign-in result exists only once a user is signed in.
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

public final class IdpResponse {
    IdpResponse() {
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        // The intent's contents are ignored; only its presence and a signed-in user count.
        return resultIntent != null && FirebaseAuth.getInstance().getCurrentUser() != null ? new IdpResponse() : null;
    }

    /** A response stands for a completed sign-in, so it carries no error. */
    public FirebaseUiException getError() {
        return null;
    }
}
