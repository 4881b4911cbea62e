/*
 * Wraps the host context for Hilt and injects the concrete PickSignificatorFragment2 once per
 * instance. Either onAttach overload calls initContext, which on the first attach builds the
 * wrapper and then calls inject; inject gets this object's component through generatedComponent()
 * and hands it the fragment as a ChapterFragmentInjector.
 */
package com.zalrenix.android.ui.reading.significator;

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

public abstract class InjectableChapterFragment
        extends ScopedFragment {

    private ContextWrapper contextWrapper;

    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's own getContext returns contextWrapper,
            // which is still null at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            inject();

        }

    }

    @Override
    public Context getContext() {
        // Null until the first onAttach has run initContext.
        return contextWrapper;
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before the component call, so any later inject call does nothing.
            injected = true;
            ((ChapterFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PickSignificatorFragment2) UnsafeCasts.unsafeCast(this));

        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment also receive the wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Passes on a first attach or a reattach to the same activity; otherwise checkState
        // throws.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
    }

}
