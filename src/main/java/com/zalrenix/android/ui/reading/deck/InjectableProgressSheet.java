/*
 * Injects a ReversedDeckFragment's dependencies the first time the fragment attaches. Whichever
 * onAttach overload runs calls initContext, which creates the Hilt context wrapper only while the
 * field is null and then runs inject. getContext and new layout inflaters then expose wrapped
 * contexts.
 */
package com.zalrenix.android.ui.reading.deck;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.reading.spreads.BaseChooseSpreadFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment: wraps the context on attach and injects the {@link ReversedDeckFragment} once.
 */
public abstract class InjectableProgressSheet extends BaseChooseSpreadFragment {
    /**
     * Only initContext assigns it, so later attaches reuse the first wrapper and skip injection.
     */
    private ContextWrapper contextWrapper;
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
            // Flipped before the cast chain runs, so a second call does nothing even if the first
            // threw.
            injected = true;
            ((ProgressSheetInjector) ((GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ReversedDeckFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made on each call around the superclass inflater's context, so views it
        // inflates get a context tied to this fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
