// Stand-in for com.tapjoy:tapjoy-android-sdk Tapjoy (not served here): there is no Tapjoy network here to tell.
package com.tapjoy;

public final class Tapjoy {
    /**
     * The value is dropped here; Tapjoy's SDK stores it as the user's consent.
     */
    public static void setUserConsent(String value) {
    }
}
