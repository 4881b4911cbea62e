/*
 * Declares the call that fills a SpreadDetailFragment's injected fields.
 */
package com.zalrenix.android.ui.home.library;

public interface LibraryInjector {

    void inject(SpreadDetailFragment fragment);
}
