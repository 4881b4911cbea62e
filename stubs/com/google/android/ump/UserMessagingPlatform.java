// Stand-in for com.google.android.ump:user-messaging-platform (not served here): the consent state of the running application (see ConsentInformation), and its form.
package com.google.android.ump;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static Application sApplication;
    private static ConsentInformation sConsentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Application application = ActivityThread.currentApplication();
        // A new application, as in each new process, starts with fresh consent; UMP keeps consent
        // across launches.
        if (sApplication != application) {
            sApplication = application;
            sConsentInformation = new ConsentInformation();
        }
        return sConsentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        ConsentForm form = new ConsentForm(getConsentInformation(context));
        // Never fails, though UMP's load can.
        new Handler(Looper.getMainLooper()).post(() -> successListener.onConsentFormLoadSuccess(form));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
