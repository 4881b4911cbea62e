/*
 * InjectablePreferencesFragment casts its component to this and injects itself as
 * BaseChooseSpreadFragment.
 */
package com.zalrenix.android.ui.reading.spreads;

public interface PreferencesInjector {
    void inject(BaseChooseSpreadFragment fragment);
}
