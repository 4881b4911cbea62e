package com.zalrenix.android.ui.home.readingList.archived;

/**
 * Injects the fields of an {@link ArchivedHistoryFragment}.
 */
public interface OverviewInjector {

    /**
     * Called at most once per fragment instance, from OverviewFragment.inject.
     */
    void inject(ArchivedHistoryFragment fragment);

}
