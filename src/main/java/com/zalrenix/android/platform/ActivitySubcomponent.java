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
 * Child of the component that installs ActivityBindingModule; its own modules in turn install the
 * fragment and view child components.
 */
@Subcomponent(
        modules = {
                FragmentBindingModule.class,
                ViewBindingModule.class,
                dagger.a.b.c.e.e_2.class,
                dagger.a.b.c.c.d_2.class,
                c.n.a.c_2.class
        }
)
public abstract class ActivitySubcomponent
        implements
        HomeActivityImplInjector,
        HomeActivityInjector,
        BaseActivityInjector,
        BaseUiActivityInjector,
        ActivityComponent,
        dagger.a.b.c.c.a.a_2,
        dagger.a.b.c.d.f_2.a,
        GeneratedComponent {
    // The Activity passed to activity() is bound into the graph, so bindings in this component can
    // inject that Activity.
    @Subcomponent.Builder
    interface ActivitySubcomponentBuilder extends ActivityComponentBuilder {
        @Override
        ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
