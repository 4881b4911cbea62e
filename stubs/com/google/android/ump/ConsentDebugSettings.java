// Stand-in for com.google.android.ump ConsentDebugSettings (not served here).
package com.google.android.ump;

import android.content.Context;

/**
 * Builds settings that carry nothing: this stub's builder ignores the context and the debug
 * geography it is given, while the library's builder keeps the geography so that test devices are
 * treated as being in that region.
 */
public final class ConsentDebugSettings {
    ConsentDebugSettings() {
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
