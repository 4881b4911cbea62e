/*
 * Binds HomeViewModel to ViewModel, so a request for ViewModel here receives a HomeViewModel.
 */
package com.zalrenix.android.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeViewModelModule {

    @Binds
    public abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);
}
