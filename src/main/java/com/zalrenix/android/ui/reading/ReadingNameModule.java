package com.zalrenix.android.ui.reading;

/**
 * Provides the class name of the ViewModel as its key.
 */
@dagger.Module
public final class ReadingNameModule {

    /**
     * Only the static provider is used, so no instance is made.
     */
    private ReadingNameModule() {
        // No instance
    }

    /**
     * A plain literal, not a class reference: renaming or moving ReadingViewModel leaves this key
     * stale.
     */
    @dagger.Provides
    public static String provideViewModelName(){
        return "com.zalrenix.android.ui.reading.ReadingViewModel";
    }


}
