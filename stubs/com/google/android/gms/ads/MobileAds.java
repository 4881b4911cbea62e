// Stand-in for com.google.android.gms:play-services-ads MobileAds (not served here): keeps the request configuration; there is no ad network here to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration sRequestConfiguration = new RequestConfiguration();

    /**
     * Does nothing; the SDK would initialize itself and its adapters.
     */
    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return sRequestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        sRequestConfiguration = requestConfiguration;
    }
}
