package com.zalrenix.android.platform;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Installing this module makes MainSubcomponent a child of ZalrenixAppComponent.
 */
@Module(subcomponents = MainSubcomponent.class)
interface MainBindingModule {
    /**
     * Lets a request for ActivityRetainedComponentBuilder resolve to this subcomponent's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bindMainBuilder(MainSubcomponent.MainSubcomponentBuilder builder);
}
