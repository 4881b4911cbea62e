/*
 * NotesFragment's fields are filled through this interface; InjectableNotesFragment reaches it via
 * its component.
 */
package com.zalrenix.android.ui.reading.cards;

public interface NotesFragmentInjector {
    void inject(NotesFragment fragment);
}
