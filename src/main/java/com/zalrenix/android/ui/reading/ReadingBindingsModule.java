/*
 * Dagger module that binds ReadingViewModel as the ViewModel type, so any request for ViewModel
 * gets a ReadingViewModel.
 */
package com.zalrenix.android.ui.reading;

import androidx.lifecycle.ViewModel;

/**
 * Create a ViewModel binding
 */
@dagger.Module
public abstract class ReadingBindingsModule {

    @dagger.Binds
    public abstract ViewModel bindViewModel(ReadingViewModel model);

}
