// Stand-in for com.google.android.gms:play-services-ads RewardItem (not served here): no ad is watched here, so a reward exists only when a test's own call grants it.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    private static RewardItem sGranted;

    private final int mAmount;
    private final String mType;

    private RewardItem(int amount, String type) {
        mAmount = amount;
        mType = type;
    }

    /** For tests: the next rewarded ad shown earns this reward. */
    public static synchronized void grantNextReward(int amount, String type) {
        sGranted = new RewardItem(amount, type);
    }

    public static synchronized RewardItem takeGrantedReward() {
        RewardItem granted = sGranted;
        // Cleared so that one grant pays for one show only; the SDK has no such call.
        sGranted = null;
        return granted;
    }

    public int getAmount() {
        return mAmount;
    }

    public String getType() {
        return mType;
    }
}
