// Stand-in for com.applovin:applovin-sdk AppLovinSdk (not served here): there is no AppLovin network here.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    /**
     * Arguments are ignored and one object serves every key.
     */
    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return INSTANCE;
    }

    public void initializeSdk() {
    }
}
