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
                com.zalrenix.android.ui.MainActivityBindingModules.class,
                ActivityBindingModule.class,
                ViewModelBindingModule.class,
                com.zalrenix.android.ui.FirebaseViewModelKeyModule.class,
                dagger.a.b.c.d.g_2.class,
                HomeViewModelKeyModule.class,
                com.zalrenix.android.ui.reading.ReadingNameModule.class,
                com.zalrenix.android.ui.SubscriptionViewModelKeyModule.class
        }
)
public abstract class MainSubcomponent
        implements ActivityRetainedComponent,
        dagger.a.b.c.d.a.a_2,
        dagger.a.b.c.d.b_2.d_2,
        GeneratedComponent {
    // No instance is bound here, unlike the activity and fragment builders.
    @Subcomponent.Builder
    interface MainSubcomponentBuilder extends ActivityRetainedComponentBuilder { }
}
