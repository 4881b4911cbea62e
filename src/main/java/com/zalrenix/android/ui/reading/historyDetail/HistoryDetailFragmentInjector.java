/*
 * Component contract used to fill a HistoryDetailFragment's fields.
 */
package com.zalrenix.android.ui.reading.historyDetail;

public interface HistoryDetailFragmentInjector {
    void inject(HistoryDetailFragment fragment);
}
