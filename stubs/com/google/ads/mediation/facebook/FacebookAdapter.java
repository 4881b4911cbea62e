// Stand-in for com.google.ads.mediation:facebook FacebookAdapter (not served here): the key of the Facebook network's request extras.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
}
