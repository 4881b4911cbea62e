/*
 * View scope beneath FragmentSubcomponent with no modules, offering only the View from its builder
 * and whatever the scopes above it provide.
 */
package com.zalrenix.android.platform;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class ReceiverSubcomponent
        implements GeneratedComponent {
    @Subcomponent.Builder
    interface ReceiverSubcomponentBuilder extends ViewWithFragmentComponentBuilder {
        @Override
        ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
}
