package com.zalrenix.android.ui.home.dashboard;

/**
 * DashboardFragment.inject calls this at most once per fragment instance.
 */
public interface DashboardInjector {

    /**
     * Injects the fields of the given fragment.
     *
     * @param fragment the fragment whose fields will be injected.
     */

    void inject(SubscriptionPlanFragment fragment);

}
