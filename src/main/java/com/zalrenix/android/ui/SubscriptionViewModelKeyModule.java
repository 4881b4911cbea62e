/*
 * Supplies through Dagger a constant string holding the subscription view model's fully qualified
 * class name.
 */
package com.zalrenix.android.ui;

import dagger.Provides;

@dagger.Module
public final class SubscriptionViewModelKeyModule {

  private SubscriptionViewModelKeyModule() {}

  @Provides
  public static String provideSubscriptionViewModelKey() {
    return "com.zalrenix.android.ui.SubscriptionViewModel";
  }
}
