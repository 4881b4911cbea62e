/*
 * PickSignificatorFragment2's fields are filled through this interface; InjectableChapterFragment
 * reaches it via its component.
 */
package com.zalrenix.android.ui.reading.significator;

public interface ChapterFragmentInjector {
    void inject(PickSignificatorFragment2 fragment);
}
