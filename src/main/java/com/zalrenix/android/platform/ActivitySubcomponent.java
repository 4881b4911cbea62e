/*
 * Per-activity dependency scope, created beneath MainSubcomponent through ActivityBindingModule
 * and given its Activity through the builder. It implements the home and base activity injector
 * interfaces. Through FragmentBindingModule and ViewBindingModule, it becomes the parent of
 * FragmentSubcomponent and ViewSubcomponent.
 */
package com.zalrenix.android.platform;

import android.app.Activity;

import com.zalrenix.android.ui.home.HomeActivityImplInjector;
import com.zalrenix.android.ui.home.HomeActivityInjector;
import com.zalrenix.base.ui.BaseActivityInjector;
import com.zalrenix.base.ui.BaseUiActivityInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt and androidx lifecycle modules, together with
 * DefaultViewModelFactories.ActivityEntryPoint, expose the activity-level default view model
 * factory to Hilt.
 */
@Subcomponent(
        modules = {
                FragmentBindingModule.class,
                ViewBindingModule.class,
                dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
                dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                androidx.hilt.lifecycle.ViewModelFactoryModules.ActivityModule.class
        }
)
public abstract class ActivitySubcomponent
        implements
        HomeActivityImplInjector,
        HomeActivityInjector,
        BaseActivityInjector,
        BaseUiActivityInjector,
        ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
    @Subcomponent.Builder
    interface ActivitySubcomponentBuilder extends ActivityComponentBuilder {
        @Override
        ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
