/*
 * Component contract used to fill a GalleryFragment's fields.
 */
package com.zalrenix.android.ui.reading.gallery;

public interface ReadingStatsFragmentInjector {
    void inject(GalleryFragment fragment);
}
