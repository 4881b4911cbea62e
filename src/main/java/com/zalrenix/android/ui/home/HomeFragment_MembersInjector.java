package com.zalrenix.android.ui.home;

import com.zalrenix.android.billing.subscription.BillingClientLifecycle;
import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Plain field assignments for HomeFragment. The fields need package-level access, and null passes
 * straight through.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {

    public static void setAppPreferences(HomeFragment instance, PreferenceStore appPreferences) {
        instance.appPreferences = appPreferences;
    }

    /**
     * appManager is typed DeviceInfo.
     */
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
     * userSession is typed DownloadDeckManager; the setter name follows the field.
     */
    public static void setUserSession(HomeFragment instance, DownloadDeckManager userSession) {
        instance.userSession = userSession;
    }
}
