/*
 * Component contract used to fill a CleanDeckFragment's fields.
 */
package com.zalrenix.android.ui.reading.clean;

public interface ReadingFragmentInjector {
    void inject(CleanDeckFragment fragment);
}
