/*
 * PickSignificatorFragment's fields are filled through this interface; InjectableTocFragment
 * reaches it via its component.
 */
package com.zalrenix.android.ui.reading.significator;

public interface TocFragmentInjector {
    void inject(PickSignificatorFragment fragment);
}
