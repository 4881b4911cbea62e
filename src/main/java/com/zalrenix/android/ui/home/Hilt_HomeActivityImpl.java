/*
 * Gives a HomeActivity subclass the same one-time injection. The constructor registers a
 * context-available listener that calls inject, and inject passes this object, cast to
 * HomeActivityImpl, to the component as a HomeActivityImplInjector.
 */
package com.zalrenix.android.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeActivityImpl extends HomeActivity {
    private boolean injected2 = false;

    Hilt_HomeActivityImpl() {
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
        // The flag is set before the component call, so an inject call made during injection
        // returns at once.
        if (!injected2) {
            injected2 = true;
            GeneratedComponentManager<?> componentManager = (GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this);
            ((HomeActivityImplInjector) componentManager.generatedComponent())
                    .injectHomeActivityImpl((HomeActivityImpl) UnsafeCasts.unsafeCast(this));
        }
    }
}
