/*
 * Supplies through Dagger a constant string holding the billing view model's fully qualified class
 * name.
 */
package com.zalrenix.android.ui;

import dagger.Provides;

@dagger.Module
public final class BillingViewModelKeyModule {

  private BillingViewModelKeyModule() {}

  @Provides
  public static String provideBillingViewModelKey() {
    return "com.zalrenix.android.ui.BillingViewModel";
  }
}
