/*
 * Gives a HomePagerFragment subclass Hilt injection at attach time. The host context is wrapped in
 * a component-aware ContextWrapper, then the fragment, cast to HomeFragment, is injected once
 * through HomeFragmentInjector. getContext returns the wrapper, and the layout inflater is built
 * on a wrapped context so that inflated views use the same component.
 */
package com.zalrenix.android.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeFragment extends HomePagerFragment {

    /**
     * This stays null until the first attach, and getContext returns it, so getContext yields null
     * before attach.
     */
    private ContextWrapper componentContext2;
    private boolean injected4 = false;

    private void initContext() {
        // Both onAttach overloads reach this method, and the null check limits wrapping and
        // injection to the first of them.
        if (componentContext2 == null) {
            componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return componentContext2;
    }

    @Override
    protected void inject() {
        if (!injected4) {
            injected4 = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent();
            injector.injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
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
        // On a first attach the wrapper is still null and the check passes. On a later attach the
        // wrapper must resolve to the same activity.
        ContextWrapper contextWrapper = componentContext2;
        // The wrapped context must belong to the activity the fragment is attached to
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == act,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
    }
}
