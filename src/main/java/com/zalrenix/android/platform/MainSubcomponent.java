/*
 * Activity-retained dependency scope, which in Hilt outlives configuration changes of an activity.
 * Each view model key module listed here (Billing, Firebase, Home, Subscription) has a matching
 * view model module in ViewModelSubcomponent. Implementing ActivityComponentBuilderEntryPoint lets
 * Hilt obtain the activity builder from this scope.
 */
package com.zalrenix.android.platform;

import com.zalrenix.android.ui.home.HomeViewModelKeyModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Child of ZalrenixAppComponent through MainBindingModule; ActivityBindingModule and
 * ViewModelBindingModule place activity and view model components beneath it.
 */
@Subcomponent(
        modules = {
                com.zalrenix.android.ui.BillingViewModelKeyModule.class,
                ActivityBindingModule.class,
                ViewModelBindingModule.class,
                com.zalrenix.android.ui.FirebaseViewModelKeyModule.class,
                dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                HomeViewModelKeyModule.class,
                com.zalrenix.android.ui.reading.ReadingNameModule.class,
                com.zalrenix.android.ui.SubscriptionViewModelKeyModule.class
        }
)
public abstract class MainSubcomponent
        implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    // The builder binds no instance, so the scope starts with only what its parent and its modules
    // provide. build() is inherited from ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface MainSubcomponentBuilder extends ActivityRetainedComponentBuilder { }
}
