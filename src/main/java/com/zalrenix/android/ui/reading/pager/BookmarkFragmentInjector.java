/*
 * ReadingFragment's fields are filled through this interface; InjectableBookmarkFragment reaches
 * it via its component.
 */
package com.zalrenix.android.ui.reading.pager;

public interface BookmarkFragmentInjector {
    void inject(ReadingFragment fragment);
}
