// Stand-in for com.applovin:applovin-sdk AppLovinSdkSettings (not served here).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
