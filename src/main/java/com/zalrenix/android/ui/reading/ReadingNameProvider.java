/*
 * Supplies the fixed ViewModel name string from ReadingNameModule, checked to be non-null. get()
 * and the static getViewModelName return the same value.
 */
package com.zalrenix.android.ui.reading;

import javax.inject.Provider;

/**
 * Class for ViewModel name
 */
public final class ReadingNameProvider implements Provider<String>{

    public static String getViewModelName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ReadingNameModule.provideViewModelName());
    }

    @Override
    public String get() {
        return getViewModelName();
    }




}
