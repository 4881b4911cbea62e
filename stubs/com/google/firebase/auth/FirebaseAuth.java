// Stand-in for com.google.firebase:firebase-auth FirebaseAuth (not served here): nobody is signed in until a test's own call signs a user in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /**
     * Held in memory only; Firebase Auth keeps the session across restarts.
     */
    private volatile FirebaseUser mCurrentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /** Signs the given user in; here only a test's own call does this. */
    public Task<Void> updateCurrentUser(FirebaseUser user) {
        mCurrentUser = user;
        return Tasks.forResult(null);
    }

    public void signOut() {
        mCurrentUser = null;
    }
}
