/*
 * InjectableReadingDialog casts its component to this and injects itself as CardSettingFragment.
 */
package com.zalrenix.android.ui.reading.reader;

public interface PanelInjector {
    void inject(CardSettingFragment fragment);
}
