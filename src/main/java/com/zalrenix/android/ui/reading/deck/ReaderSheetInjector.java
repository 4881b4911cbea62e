/*
 * InjectableSheetFragment casts its component to this and injects itself as UprightDeckFragment.
 */
package com.zalrenix.android.ui.reading.deck;

public interface ReaderSheetInjector {
    void inject(UprightDeckFragment fragment);
}
