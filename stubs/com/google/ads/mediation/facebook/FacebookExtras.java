// Stand-in for com.google.ads.mediation:facebook FacebookExtras (not served here): the Facebook network's request extras (none set).
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public final class FacebookExtras {
    public Bundle build() {
        return new Bundle();
    }
}
