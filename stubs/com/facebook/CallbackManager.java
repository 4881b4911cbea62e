// Stand-in for com.facebook.android:facebook-core CallbackManager (not served here): no Facebook screen runs here, so no activity result is Facebook's.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static final class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
