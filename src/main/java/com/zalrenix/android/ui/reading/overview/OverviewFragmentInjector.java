/*
 * Type the generated component is cast to for injecting OverviewFragment members.
 */
package com.zalrenix.android.ui.reading.overview;

/**
 * BaseReadingFragment calls this at most once per OverviewFragment instance.
 */
public interface OverviewFragmentInjector {
    void inject(OverviewFragment fragment);
}
