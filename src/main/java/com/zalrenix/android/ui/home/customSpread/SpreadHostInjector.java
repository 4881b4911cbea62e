/*
 * SpreadHostBase casts its component to this type and calls injectHost.
 */
package com.zalrenix.android.ui.home.customSpread;

public interface SpreadHostInjector {
    void injectHost(SpreadTabsFragment host);
}
