// Stand-in for play-services-ads AdMobAdapter (not served here): the key of AdMob's own request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
