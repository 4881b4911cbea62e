/*
 * InjectableProgressSheet casts its component to this and injects itself as ReversedDeckFragment.
 */
package com.zalrenix.android.ui.reading.deck;

public interface ProgressSheetInjector {
    void inject(ReversedDeckFragment fragment);
}
