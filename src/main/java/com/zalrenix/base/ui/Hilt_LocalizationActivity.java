/*
 * Injects a LocalizationActivity through BaseUiActivityInjector in place of the base's injector.
 * This constructor and Hilt_BaseActivity's each register a listener that calls inject(). Because
 * the method is virtual, both calls reach this override, and the flag lets only the first one
 * inject.
 */
package com.zalrenix.base.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects LocalizationActivity's members through the component held by Hilt_BaseActivity.
 */
public abstract class Hilt_LocalizationActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_LocalizationActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // The activity is itself the holder, so the component comes from Hilt_BaseActivity's
            // lazily built manager.
            GeneratedComponentManager<?> componentManager = (GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this);
            ((BaseUiActivityInjector) componentManager.generatedComponent())
                    .injectLocalizationActivity((LocalizationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
