/*
 * InjectableReadingFragment casts its component to this and injects itself as
 * AbstractReadingSettingsFragment.
 */
package com.zalrenix.android.ui.reading.reader;

public interface ReaderInjector {
    void inject(AbstractReadingSettingsFragment fragment);
}
