// Stand-in for com.applovin:applovin-sdk AppLovinPrivacySettings (not served here): there is no AppLovin network here to tell.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    /**
     * Consent is dropped, not stored.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
