// Stand-in for com.google.android.ump ConsentForm (not served here): an empty dialog over the activity; closing it answers the form, which obtains consent.
package com.google.android.ump;

import android.app.Activity;
import android.app.Dialog;

public final class ConsentForm {
    private final ConsentInformation mConsentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        mConsentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener) {
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(d -> {
            mConsentInformation.obtain();
            onConsentFormDismissedListener.onConsentFormDismissed(null);
        });
        dialog.show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
