/*
 * Exposes the subscription module's string as a Provider, with Dagger's null check applied to what
 * the module returns.
 */
package com.zalrenix.android.ui;

import javax.inject.Provider;

public final class SubscriptionViewModelKeyProvider implements Provider {
  public static String buildKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SubscriptionViewModelKeyModule.provideSubscriptionViewModelKey())
    ;
  }

  @Override
  public String get() {
    return buildKey();
  }
}
