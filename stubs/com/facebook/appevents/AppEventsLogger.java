// Stand-in for com.facebook.android:facebook-core AppEventsLogger (not served here): there is no Facebook server to log to.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
