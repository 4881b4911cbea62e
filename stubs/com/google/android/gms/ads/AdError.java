// Stand-in for com.google.android.gms:play-services-ads AdError (not served here).
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;

    public AdError(int code, String message) {
        // Message dropped, unlike the SDK's AdError.
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
