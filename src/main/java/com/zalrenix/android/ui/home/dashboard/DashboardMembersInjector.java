/*
 * Writes three fields of a SubscriptionPlanFragment from providers given at construction.
 * injectMembers asks each provider for a value and passes it to the matching static setter, which
 * assigns one field directly. Callers can also use the setters alone to set a single field without
 * a provider.
 */
package com.zalrenix.android.ui.home.dashboard;

import com.zalrenix.android.billing.subscription.BillingClientLifecycle;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection helpers for {@link SubscriptionPlanFragment}.
 */
public final class DashboardMembersInjector implements MembersInjector<SubscriptionPlanFragment> {
    /**
     * The DeviceInfo from this provider ends up in the fragment's appManager field.
     */
    private final Provider<DeviceInfo> appSettingProvider;

    /**
     * The PreferenceStore from this provider is written to appPreferences.
     */
    private final Provider<PreferenceStore> appAnalyticsProvider;

    private final Provider<BillingClientLifecycle> billingLFCProvider;

    public DashboardMembersInjector(Provider<DeviceInfo> appSettingProvider,
                                    Provider<PreferenceStore> appAnalyticsProvider,
                                    Provider<BillingClientLifecycle> billingLFCProvider) {
        this.appSettingProvider = appSettingProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.billingLFCProvider = billingLFCProvider;
    }

    /**
     * Fields are set in the fixed order device info, preferences, billing. If a provider throws,
     * the fields before it stay set and the later ones are left untouched.
     */
    @Override
    public void injectMembers(SubscriptionPlanFragment instance) {
        setAppSettings(instance, appSettingProvider.get());
        setAnalytics(instance, appAnalyticsProvider.get());
        setBillingLifecycle(instance, billingLFCProvider.get());
    }

    public static void setAppSettings(final SubscriptionPlanFragment instance, final DeviceInfo appSetting) {
        instance.appManager = appSetting;
    }

    public static void setAnalytics(final SubscriptionPlanFragment instance, final PreferenceStore appAnalytics) {
        instance.appPreferences = appAnalytics;
    }

    public static void setBillingLifecycle(final SubscriptionPlanFragment instance, final BillingClientLifecycle billingLFC) {
        instance.billingClientLifecycle = billingLFC;
    }
}
