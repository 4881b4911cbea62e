/*
 * Fills five fields of a HomeFragment from Dagger providers. The constructor only stores the
 * providers, and injectMembers takes one value from each and assigns it through a static setter.
 * Those setters write the fields directly, so the HomeFragment fields must stay visible to this
 * package.
 */
package com.zalrenix.android.ui.home;

import com.zalrenix.android.billing.subscription.BillingClientLifecycle;
import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<PreferenceStore> appPreferencesProvider;

    private final Provider<DeviceInfo> appManagerProvider;

    private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

    private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

    /**
     * This provider supplies a DownloadDeckManager, which is stored in the fragment's userSession
     * field.
     */
    private final Provider<DownloadDeckManager> userSessionProvider;

    /**
     * The providers are stored untouched, so creating the injector resolves nothing until
     * injectMembers runs.
     */
    public HomeFragment_MembersInjector(Provider<PreferenceStore> appPreferencesProvider,
                                        Provider<DeviceInfo> appManagerProvider,
                                        Provider<ConnectivityLiveData> connectivityLiveDataProvider,
                                        Provider<BillingClientLifecycle> billingClientLifecycleProvider,
                                        Provider<DownloadDeckManager> userSessionProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.appManagerProvider = appManagerProvider;
        this.connectivityLiveDataProvider = connectivityLiveDataProvider;
        this.billingClientLifecycleProvider = billingClientLifecycleProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Fields are set in a fixed order: preferences, device info, connectivity, billing, then
     * userSession. If a provider throws, the earlier fields keep their new values and the later
     * ones stay as they were.
     */
    @Override
    public void injectMembers(HomeFragment instance) {
        setAppPreferences(instance, appPreferencesProvider.get());
        setAppManager(instance, appManagerProvider.get());
        setConnectivityLiveData(instance, connectivityLiveDataProvider.get());
        setBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
        setUserSession(instance, userSessionProvider.get());
    }

    public static void setAppPreferences(HomeFragment instance, PreferenceStore appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void setAppManager(HomeFragment instance, DeviceInfo appManager) {
        instance.appManager = appManager;
    }

    public static void setConnectivityLiveData(HomeFragment instance,
                                               ConnectivityLiveData connectivityLiveData) {
        instance.connectivityLiveData = connectivityLiveData;
    }

    public static void setBillingClientLifecycle(HomeFragment instance,
                                                 BillingClientLifecycle billingClientLifecycle) {
        instance.billingClientLifecycle = billingClientLifecycle;
    }

    /**
     * Like the other setters, this one assigns whatever it is given, including null.
     */
    public static void setUserSession(HomeFragment instance, DownloadDeckManager userSession) {
        instance.userSession = userSession;
    }
}
