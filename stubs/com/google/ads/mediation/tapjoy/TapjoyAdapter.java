// Stand-in for com.google.ads.mediation:tapjoy TapjoyAdapter (not served here): the key of the Tapjoy network's request extras.
package com.google.ads.mediation.tapjoy;

import android.os.Bundle;

public final class TapjoyAdapter {
    public static final class TapjoyExtrasBundleBuilder {
        public TapjoyExtrasBundleBuilder setDebug(boolean debug) {
            // Flag ignored, unlike the Tapjoy adapter's builder, which keeps it.
            return this;
        }

        public Bundle build() {
            return new Bundle();
        }
    }
}
