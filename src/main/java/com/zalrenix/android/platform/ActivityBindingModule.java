/*
 * MainSubcomponent lists this module, which makes ActivitySubcomponent its child and binds the
 * child's builder as Hilt's ActivityComponentBuilder.
 */
package com.zalrenix.android.platform;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@Module(subcomponents = ActivitySubcomponent.class)
interface ActivityBindingModule {
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
}
