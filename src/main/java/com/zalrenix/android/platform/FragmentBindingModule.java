/*
 * ActivitySubcomponent lists this module, making FragmentSubcomponent its child and binding the
 * child's builder as Hilt's FragmentComponentBuilder.
 */
package com.zalrenix.android.platform;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@Module(subcomponents = FragmentSubcomponent.class)
interface FragmentBindingModule {
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
}
