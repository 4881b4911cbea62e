/*
 * Fills six fields of a HomeActivity from Dagger providers. The constructor only stores the
 * providers, and injectMembers calls get on each one and passes the value to a matching static
 * setter. The setters write the fields directly, so those HomeActivity fields must stay visible to
 * this package.
 */
package com.zalrenix.android.ui.home;

import com.zalrenix.android.billing.subscription.BillingClientLifecycle;
import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.download.ReviewPrompt;
import com.zalrenix.android.platform.DeviceInfo;
import com.zalrenix.android.sound.SoundPlayer;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    /**
     * Provider names follow the HomeActivity fields they feed, not the types they provide:
     * appManagerProvider yields a DeviceInfo and reviewManagerProvider yields a ReviewPrompt.
     */
    private final Provider<PreferenceStore> appPreferencesProvider;

    private final Provider<SoundPlayer> soundHelperProvider;

    private final Provider<DeviceInfo> appManagerProvider;

    private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

    private final Provider<DownloadDeckManager> downloadDeckManagerProvider;

    private final Provider<ReviewPrompt> reviewManagerProvider;

    /**
     * No provider is called here, so building this injector resolves no dependencies until
     * injectMembers runs.
     */
    public HomeActivity_MembersInjector(Provider<PreferenceStore> appPreferencesProvider,
                                        Provider<SoundPlayer> soundHelperProvider,
                                        Provider<DeviceInfo> appManagerProvider,
                                        Provider<BillingClientLifecycle> billingClientLifecycleProvider,
                                        Provider<DownloadDeckManager> downloadDeckManagerProvider,
                                        Provider<ReviewPrompt> reviewManagerProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.soundHelperProvider = soundHelperProvider;
        this.appManagerProvider = appManagerProvider;
        this.billingClientLifecycleProvider = billingClientLifecycleProvider;
        this.downloadDeckManagerProvider = downloadDeckManagerProvider;
        this.reviewManagerProvider = reviewManagerProvider;
    }

    /**
     * The order is fixed: preferences, sound, device info, billing, download manager, then review
     * prompt. If a provider throws, the earlier fields keep their new values and the later ones
     * are left unset.
     */
    @Override
    public void injectMembers(HomeActivity instance) {
        // A value is requested on every injectMembers call, and whether repeat calls share one
        // instance depends on each provider.
        setAppPreferences(instance, appPreferencesProvider.get());
        setSoundHelper(instance, soundHelperProvider.get());
        setAppManager(instance, appManagerProvider.get());
        setBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
        setDownloadDeckManager(instance, downloadDeckManagerProvider.get());
        setReviewManager(instance, reviewManagerProvider.get());
    }

    /**
     * Each setter assigns the value as given, with no null check, so passing null sets the field
     * to null.
     */
    public static void setAppPreferences(HomeActivity instance, PreferenceStore appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void setSoundHelper(HomeActivity instance, SoundPlayer soundHelper) {
        instance.soundHelper = soundHelper;
    }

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

    public static void setReviewManager(HomeActivity instance,
                                        ReviewPrompt reviewManager) {
        instance.reviewManager = reviewManager;
    }
}
