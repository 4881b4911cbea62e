/*
 * Component contract used to fill a SpecialDeckFragment's fields.
 */
package com.zalrenix.android.ui.reading.gallery;

public interface ReadingNoteFragmentInjector {
    void inject(SpecialDeckFragment fragment);
}
