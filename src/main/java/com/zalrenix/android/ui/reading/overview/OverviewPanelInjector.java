/*
 * Type the generated component is cast to for injecting ResultFragment members.
 */
package com.zalrenix.android.ui.reading.overview;

/**
 * TabbedFragment calls this at most once per ResultFragment instance.
 */
public interface OverviewPanelInjector {
    void inject(ResultFragment fragment);
}
