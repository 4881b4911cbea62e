// Stand-in for com.google.android.gms:play-services-ads LoadAdError (not served here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
