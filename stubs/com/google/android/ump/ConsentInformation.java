// Stand-in for com.google.android.ump ConsentInformation (not served here): consent is not required here, unless a test asks for it as where a consent message applies; answering the form obtains it.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    public static final int CONSENT_STATUS_REQUIRED = 2;
    public static final int CONSENT_STATUS_OBTAINED = 3;

    private int mConsentStatus = CONSENT_STATUS_NOT_REQUIRED;

    ConsentInformation() {
    }

    /** For tests: this device is where a consent message applies; consent is required until the form is answered. */
    public void askForConsent() {
        mConsentStatus = CONSENT_STATUS_REQUIRED;
    }

    void obtain() {
        mConsentStatus = CONSENT_STATUS_OBTAINED;
    }

    public int getConsentStatus() {
        return mConsentStatus;
    }

    public boolean isConsentFormAvailable() {
        return mConsentStatus != CONSENT_STATUS_NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        // Params are ignored and no request is made; UMP fetches the status from its servers and
        // may report failure.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
