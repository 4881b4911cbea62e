// Stand-in for com.google.firebase:firebase-auth FirebaseUser (not served here): a signed-in account.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A signed-in account that returns exactly the uid, email, display name and photo Uri it was built
 * with; this stub is a concrete class made through its constructor, while Firebase's FirebaseUser
 * is abstract and obtained from FirebaseAuth.
 */
public class FirebaseUser {
    private final String mUid;
    private final String mEmail;
    private final String mDisplayName;
    private final Uri mPhotoUrl;

    public FirebaseUser(String uid, String email, String displayName, Uri photoUrl) {
        mUid = uid;
        mEmail = email;
        mDisplayName = displayName;
        mPhotoUrl = photoUrl;
    }

    public String getUid() {
        return mUid;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Uri getPhotoUrl() {
        return mPhotoUrl;
    }
}
