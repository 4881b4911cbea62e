package com.zalrenix.android.platform;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no modules or injector interfaces, so it only provides what its parent ZalrenixAppComponent
 * and the bound Service supply.
 */
@Subcomponent
public abstract class ServiceSubcomponent
        implements GeneratedComponent {
    @Subcomponent.Builder
    interface ServiceSubcomponentBuilder extends ServiceComponentBuilder {
        /**
         * The Service passed to service() is bound into the graph.
         */
        @Override
        ServiceComponentBuilder service(@BindsInstance Service service);
    }
}
