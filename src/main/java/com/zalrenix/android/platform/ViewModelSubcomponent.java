/*
 * Per-view-model dependency scope created beneath MainSubcomponent through ViewModelBindingModule.
 * Each instance receives a SavedStateHandle and holds the view model modules whose bindings Hilt's
 * view model factory reads through ViewModelFactoriesEntryPoint.
 */
package com.zalrenix.android.platform;

import androidx.lifecycle.SavedStateHandle;

import com.zalrenix.android.ui.home.HomeViewModelModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
        modules = {
                com.zalrenix.android.ui.BillingViewModelModule.class,
                com.zalrenix.android.ui.FirebaseViewModelModule.class,
                dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                HomeViewModelModule.class,
                com.zalrenix.android.ui.reading.ReadingBindingsModule.class,
                com.zalrenix.android.ui.SubscriptionViewModelModule.class
        }
)
public abstract class ViewModelSubcomponent
        implements ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
    @Subcomponent.Builder
    interface ViewModelSubcomponentBuilder extends ViewModelComponentBuilder {
        @Override
        ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);
    }
}
