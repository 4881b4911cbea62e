/*
 * Gives a fragment Hilt injection at attach time. Attaching wraps the host context in a
 * component-aware ContextWrapper, then injects the fragment once through BaseFragmentInjector.
 * getContext returns that wrapper, and the layout inflater is rebuilt on a wrapped context so that
 * inflated views reach the same component. The class casts itself to GeneratedComponentManager and
 * to HomePagerFragment, so a concrete subclass has to be both.
 */
package com.zalrenix.android.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.ScopedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseFragment extends ScopedFragment {

    /**
     * This stays null until the first attach, so getContext returns null before then.
     */
    private ContextWrapper componentContext;
    private boolean injected3 = false;

    private void initContext() {
        // Both onAttach overloads call this method, so this check limits wrapping and injection to
        // the first call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    protected void inject() {
        // The flag keeps a second inject call from overwriting fields that are already set.
        if (!injected3) {
            injected3 = true;
            BaseFragmentInjector injector = (BaseFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent();
            injector.injectBaseFragment((HomePagerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        ContextWrapper contextWrapper = componentContext;
        // The wrapped context must belong to the activity the fragment is attached to
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == act,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
    }
}
