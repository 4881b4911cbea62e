/*
 * Tells Dagger to satisfy a ViewModel dependency with the injected SubscriptionViewModel instance.
 */
package com.zalrenix.android.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SubscriptionViewModelModule {

  @Binds
  public abstract ViewModel bindSubscriptionViewModel(SubscriptionViewModel viewModel);
}
