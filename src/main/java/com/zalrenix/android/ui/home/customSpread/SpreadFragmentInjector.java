/*
 * SpreadFragmentBase casts its component to this type to inject SpreadDescriptionFragment.
 */
package com.zalrenix.android.ui.home.customSpread;

public interface SpreadFragmentInjector {
    void injectFragment(SpreadDescriptionFragment fragment);
}
