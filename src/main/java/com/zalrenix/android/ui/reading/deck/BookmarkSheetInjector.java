/*
 * InjectableBookmarkSheet casts its component to this and injects itself as DeckReorderFragment.
 */
package com.zalrenix.android.ui.reading.deck;

public interface BookmarkSheetInjector {
    void inject(DeckReorderFragment fragment);
}
