/*
 * Injects an AbstractReadingSettingsFragment's dependencies on its first attach through the
 * component viewed as a ReaderInjector. Either onAttach overload calls initContext, which wraps
 * the host context around this fragment and, only on that first wrapping, calls inject. getContext
 * and onGetLayoutInflater then return wrapped contexts.
 */
package com.zalrenix.android.ui.reading.reader;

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
 * Hilt base fragment: wraps the context on attach and injects the {@link AbstractReadingSettingsFragment} once.
 */
public abstract class InjectableReadingFragment extends ScopedFragment  {
    private ContextWrapper contextWrapper;

    /**
     * Keeps inject to one run per instance, however many times it is called.
     */
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            // Wraps super.getContext(), since the overridden getContext() returns this field,
            // still null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    /**
     * Both casts throw ClassCastException unless the objects match ReaderInjector and
     * AbstractReadingSettingsFragment.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ReaderInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AbstractReadingSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the Activity overload already built the wrapper, this call returns without doing
        // anything.
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attached to activity A, then to activity B, the wrapper's activity is A, not B, so the
        // check throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
