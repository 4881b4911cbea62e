/*
 * PickerFragmentBase casts its component to this type and calls injectPicker.
 */
package com.zalrenix.android.ui.home.cardoftheday;

public interface PickerInjector {
    void injectPicker(SettingCardOfTheDayFragment item);
}
