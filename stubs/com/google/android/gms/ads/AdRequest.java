// Stand-in for com.google.android.gms:play-services-ads AdRequest (not served here): an ad request; its network extras go to no network here.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    AdRequest() {
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // Extras ignored; the SDK forwards them to adapters.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
