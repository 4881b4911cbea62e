/*
 * Declares the call that fills a ReadingListFragment's injected fields.
 */
package com.zalrenix.android.ui.home.readingList;

public interface ReadingListHostInjector {

    void inject(ReadingListFragment fragment);

}
