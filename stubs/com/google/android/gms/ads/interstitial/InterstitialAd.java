// Stand-in for com.google.android.gms:play-services-ads InterstitialAd (not served here); see FullScreenAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Unit and request are ignored; the SDK fetches an ad by them.
        deliver(new InterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(null);
    }
}
