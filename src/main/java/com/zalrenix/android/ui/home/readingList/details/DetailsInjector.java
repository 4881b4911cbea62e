package com.zalrenix.android.ui.home.readingList.details;

/**
 * Injects the fields of a {@link RecentlyViewedHistoryFragment}.
 */
public interface DetailsInjector {

    /**
     * Called at most once per fragment instance, from DetailsFragment.inject.
     */
    void inject(RecentlyViewedHistoryFragment fragment);


}
