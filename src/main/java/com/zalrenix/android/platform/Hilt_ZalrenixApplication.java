/*
 * Builds its component on demand and injects ZalrenixApplication's fields at the start of
 * onCreate, so a subclass sees them filled once super.onCreate() returns.
 */
package com.zalrenix.android.platform;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application class that owns the application-level component and injects the application.
 */
public abstract class Hilt_ZalrenixApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * ApplicationComponentManager calls the supplier on the first generatedComponent() request and
   * returns that same component afterwards.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // ApplicationContextModule wraps this application, which becomes the Context the
          // component provides.
          return AppComponentImpl.builder().applicationContextModule(new ApplicationContextModule(Hilt_ZalrenixApplication.this)).build();
        }
      });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // onCreate casts this result to ZalrenixApplicationInjector, so the built component must
    // implement that interface or a ClassCastException follows.
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject the application's members before the rest of startup runs
    ((ZalrenixApplicationInjector) generatedComponent()).inject(UnsafeCasts.<ZalrenixApplication>unsafeCast(this));
    super.onCreate();
  }
}
