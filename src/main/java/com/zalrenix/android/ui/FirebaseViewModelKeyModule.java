/*
 * Supplies through Dagger a constant string holding the Firebase view model's fully qualified
 * class name.
 */
package com.zalrenix.android.ui;

import dagger.Provides;

@dagger.Module
public final class FirebaseViewModelKeyModule {

  private FirebaseViewModelKeyModule() {}

  @Provides
  public static String provideFirebaseViewModelKey() {
    return "com.zalrenix.android.ui.FirebaseViewModel";
  }
}
