/*
 * Declares the call that fills a HistoryListFragment's injected fields.
 */
package com.zalrenix.android.ui.home.readingList;

public interface ReadingListInjector {

    void inject(HistoryListFragment fragment);
}
