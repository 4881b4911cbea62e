package com.zalrenix.android.ui.home;

import com.zalrenix.android.billing.subscription.BillingClientLifecycle;
import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.download.ReviewPrompt;
import com.zalrenix.android.platform.DeviceInfo;
import com.zalrenix.android.sound.SoundPlayer;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters for HomeActivity's injected fields. Those fields must be visible within this
 * package.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {

    /**
     * Setters only assign. A null argument reaches the activity unchanged.
     */
    public static void setAppPreferences(HomeActivity instance, PreferenceStore appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void setSoundHelper(HomeActivity instance, SoundPlayer soundHelper) {
        instance.soundHelper = soundHelper;
    }

    /**
     * The field is named appManager but holds a DeviceInfo.
     */
    public static void setAppManager(HomeActivity instance, DeviceInfo appManager) {
        instance.appManager = appManager;
    }

    public static void setBillingClientLifecycle(HomeActivity instance,
                                                 BillingClientLifecycle billingClientLifecycle) {
        instance.billingClientLifecycle = billingClientLifecycle;
    }

    public static void setDownloadDeckManager(HomeActivity instance,
                                              DownloadDeckManager downloadDeckManager) {
        instance.downloadDeckManager = downloadDeckManager;
    }

    /**
     * reviewManager holds a ReviewPrompt.
     */
    public static void setReviewManager(HomeActivity instance,
                                        ReviewPrompt reviewManager) {
        instance.reviewManager = reviewManager;
    }
}
