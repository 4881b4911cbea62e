/*
 * BaseReaderFragment's fields are filled through this interface; InjectableBaseFragment reaches it
 * via its component.
 */
package com.zalrenix.android.ui.reading.history;

public interface BaseFragmentInjector {
    void inject(BaseReaderFragment fragment);
}
