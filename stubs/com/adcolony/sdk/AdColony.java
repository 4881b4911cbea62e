// Stand-in for com.adcolony:sdk AdColony (not served here): there is no AdColony network here, so configuring it does nothing.
package com.adcolony.sdk;

import android.app.Activity;

public final class AdColony {
    /**
     * Always false here, whereas AdColony returns true once it is configured.
     */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return false;
    }
}
