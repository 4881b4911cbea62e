/*
 * ActivitySubcomponent lists this module, making ViewSubcomponent its child and binding its
 * builder as Hilt's ViewComponentBuilder.
 */
package com.zalrenix.android.platform;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@Module(subcomponents = ViewSubcomponent.class)
interface ViewBindingModule {
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
}
