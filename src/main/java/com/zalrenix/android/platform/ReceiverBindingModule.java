/*
 * FragmentSubcomponent lists this module, making ReceiverSubcomponent its child and binding the
 * child's builder as Hilt's ViewWithFragmentComponentBuilder.
 */
package com.zalrenix.android.platform;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@Module(subcomponents = ReceiverSubcomponent.class)
interface ReceiverBindingModule {
    @Binds
    ViewWithFragmentComponentBuilder bindReceiverBuilder(ReceiverSubcomponent.ReceiverSubcomponentBuilder builder);
}
