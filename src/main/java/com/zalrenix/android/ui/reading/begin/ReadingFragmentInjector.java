package com.zalrenix.android.ui.reading.begin;

/**
 * BeginReadingFragment is injected through this interface at most once per instance.
 */
public interface ReadingFragmentInjector {

    /**
     * @param fragment fragment whose fields are injected
     */
    void inject(final BeginReadingFragment fragment);



}
