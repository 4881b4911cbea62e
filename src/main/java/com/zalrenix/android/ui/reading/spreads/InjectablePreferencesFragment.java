/*
 * Injects a BaseChooseSpreadFragment's dependencies on first attach. initContext, reached from
 * both onAttach overloads, creates the Hilt context wrapper only while contextWrapper is null and
 * then calls inject, which asks the component, viewed as a PreferencesInjector, to fill this
 * fragment once.
 */
package com.zalrenix.android.ui.reading.spreads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.ScopedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment: wraps the context on attach and injects the {@link BaseChooseSpreadFragment} once.
 */
public abstract class InjectablePreferencesFragment extends ScopedFragment {
    /**
     * getContext returns this field unchanged, so it yields null before the first onAttach.
     */
    private ContextWrapper contextWrapper;
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set ahead of the call: an exception from the casts or the injection leaves it true,
            // and later calls skip.
            injected = true;
            ((PreferencesInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((BaseChooseSpreadFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the superclass inflater anew on each call; contextWrapper is not used here.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to the same activity passes and reuses the wrapper; a different activity
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
