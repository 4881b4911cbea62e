package com.zalrenix.android.ui.reading.deckInfo;

/**
 * DeckInfoFragment is injected through this interface at most once per instance.
 */
public interface DeckInfoComponent {

    /**
     * @param fragment fragment whose fields are injected
     */
    void inject(final DeckInfoFragment fragment);



}
