// Stand-in for com.facebook.android:facebook-core FacebookSdk (not served here): there is no Facebook app or server here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context applicationContext) {
    }
}
