// Stand-in for play-services-ads' full-screen ads (not served here): an ad shows no content; showing keeps it in the list of shown ads, reports it shown, earns the reward a test's own call granted (RewardItem.grantNextReward), and dismisses.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<FullScreenAd> SHOWN = new CopyOnWriteArrayList<>();
    private FullScreenContentCallback mCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return mCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    /** Loads answer on the main thread, as the SDK does; every load here yields an ad. */
    protected static <AdT extends FullScreenAd> void deliver(AdT ad, AdLoadCallback<AdT> callback) {
        MAIN.post(() -> callback.onAdLoaded(ad));
    }

    /** The ads shown so far, oldest first: what a user would have seen. */
    public static List<FullScreenAd> shown() {
        return SHOWN;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        SHOWN.add(this);
        // In the SDK, dismissal waits for the user to close the ad; here it follows showing at
        // once, with no user step.
        MAIN.post(() -> {
            FullScreenContentCallback callback = mCallback;
            if (callback != null) callback.onAdShowedFullScreenContent();
            RewardItem reward = rewardListener == null ? null : RewardItem.takeGrantedReward();
            if (reward != null) rewardListener.onUserEarnedReward(reward);
            callback = mCallback;
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
