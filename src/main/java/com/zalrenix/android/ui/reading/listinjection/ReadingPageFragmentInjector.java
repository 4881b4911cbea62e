/*
 * Component contract used to fill a RandomDeckFragment's fields.
 */
package com.zalrenix.android.ui.reading.listinjection;

public interface ReadingPageFragmentInjector {
    void inject(RandomDeckFragment fragment);
}
