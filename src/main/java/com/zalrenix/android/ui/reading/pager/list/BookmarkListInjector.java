/*
 * BookmarkListFragment's fields are filled through this interface; InjectableBookmarkListFragment
 * reaches it via its component.
 */
package com.zalrenix.android.ui.reading.pager.list;

public interface BookmarkListInjector {
    void inject(BookmarkListFragment fragment);
}
