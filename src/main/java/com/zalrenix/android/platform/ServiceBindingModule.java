package com.zalrenix.android.platform;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Installing this module makes ServiceSubcomponent a direct child of ZalrenixAppComponent.
 */
@Module(subcomponents = ServiceSubcomponent.class)
interface ServiceBindingModule {
    /**
     * Lets a request for ServiceComponentBuilder resolve to this subcomponent's builder.
     */
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
}
