package com.zalrenix.android.ui.home.readingList.saved;

/**
 * Injects the fields of a {@link SavedHistoryFragment}.
 */
public interface SelectionInjector {

    /**
     * Called at most once per fragment instance, from SelectionFragment.inject.
     */
    void inject(SavedHistoryFragment fragment);

}
