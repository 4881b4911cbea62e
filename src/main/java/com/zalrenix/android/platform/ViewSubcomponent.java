/*
 * View scope beneath ActivitySubcomponent with no modules. It adds only the View passed to its
 * builder to what the activity scope provides.
 */
package com.zalrenix.android.platform;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class ViewSubcomponent
        implements GeneratedComponent {
    @Subcomponent.Builder
    interface ViewSubcomponentBuilder extends ViewComponentBuilder {
        @Override
        ViewComponentBuilder view(@BindsInstance View view);
    }
}
