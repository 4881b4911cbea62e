/*
 * MainSubcomponent lists this module, so ViewModelSubcomponent is created beneath it and its
 * builder is bound as Hilt's ViewModelComponentBuilder.
 */
package com.zalrenix.android.platform;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@Module(subcomponents = ViewModelSubcomponent.class)
interface ViewModelBindingModule {
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
}
