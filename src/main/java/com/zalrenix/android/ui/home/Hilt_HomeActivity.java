/*
 * Injects an activity once its context becomes available. The constructor registers a listener
 * that calls inject, and inject asks the component, as a HomeActivityInjector, to fill this object
 * cast to HomeActivity.
 */
package com.zalrenix.android.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalrenix.base.ui.LocalizationActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeActivity extends LocalizationActivity {
    private boolean injected = false;

    Hilt_HomeActivity() {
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
        // The flag stops repeat listener callbacks or direct calls from injecting a second time.
        if (!injected) {
            injected = true;
            GeneratedComponentManager<?> componentManager = (GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this);
            ((HomeActivityInjector) componentManager.generatedComponent()).injectHomeActivity(
                    (HomeActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
