/*
 * Component contract used to fill a GetCardFragment's fields.
 */
package com.zalrenix.android.ui.reading.getCard;

public interface GetCardFragmentInjector {
    void inject(GetCardFragment fragment);
}
