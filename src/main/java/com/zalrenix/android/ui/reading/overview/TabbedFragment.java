/*
 * Injects a ResultFragment's members on its first attach, on top of HomePagerFragment. initContext
 * stores a fragment-component wrapper of the base context, then inject casts the generated
 * component to OverviewPanelInjector and injects this object. After that, getContext and the
 * wrapped inflater from onGetLayoutInflater both lead to the fragment's component.
 */
package com.zalrenix.android.ui.reading.overview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.home.HomePagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment: wraps the context on attach and injects the {@link ResultFragment} once.
 */
public abstract class TabbedFragment extends HomePagerFragment {
    /**
     * Null until the first onAttach; getContext returns null before then.
     */
    private ContextWrapper contextWrapper;
    /**
     * Flipped before the injector runs, so re-entry or an exception never injects twice.
     */
    private boolean injected = false;

    /**
     * Reached from both onAttach overloads; only the first call creates the wrapper and injects.
     */
    private void initContext() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's override would return the still-null
            // field.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is stored before injecting, so getContext is valid while members are
            // set.
            inject();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    /**
     * Both casts throw ClassCastException unless the objects are an OverviewPanelInjector and a
     * ResultFragment.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OverviewPanelInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Whichever attach overload reaches initContext first wraps and injects, and the later call
     * returns at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new inflater is built from a wrapper around the base inflater, so views inflated here
        // see the component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * The condition holds on first attach or when the activity matches the one behind the existing
     * wrapper.
     */
    @Override
    public void onAttach(Activity activity) {
        // The base attach comes first, and the activity check and injection run after it.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
