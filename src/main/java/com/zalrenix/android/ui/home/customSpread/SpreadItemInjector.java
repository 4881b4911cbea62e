/*
 * SpreadItemBase casts its component to this type and calls injectItem.
 */
package com.zalrenix.android.ui.home.customSpread;

public interface SpreadItemInjector {
    void injectItem(CreateSpreadFragment item);
}
