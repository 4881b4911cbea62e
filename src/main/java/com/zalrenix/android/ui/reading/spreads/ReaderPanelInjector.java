/*
 * InjectableReadingPanel casts its component to this and injects itself as ChooseSpreadFragment.
 */
package com.zalrenix.android.ui.reading.spreads;

public interface ReaderPanelInjector {
    void inject(ChooseSpreadFragment fragment);
}
