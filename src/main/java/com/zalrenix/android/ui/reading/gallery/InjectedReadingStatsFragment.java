/*
 * Binds a component-aware context to the fragment on attach and injects its fields a single time.
 * Both onAttach overloads lead to initContext, which wraps the host context via
 * FragmentComponentManager before calling inject. getContext afterwards returns the wrapper, and
 * onGetLayoutInflater applies the same wrapping to inflaters.
 */
package com.zalrenix.android.ui.reading.gallery;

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

public abstract class InjectedReadingStatsFragment extends ScopedFragment {
    /**
     * Null before the first attach, which is also what getContext returns until then.
     */
    private ContextWrapper componentContext;

    /**
     * Set ahead of the component call, so only the first inject call reaches the component.
     */
    private boolean injected46 = false;

    private void initContext() {
        if (componentContext == null) {
            // super.getContext() is used because the overridden getContext would return this
            // field, still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // first time be called here.
            inject();
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }


    /**
     * Needs this instance to implement GeneratedComponentManager, with a component that implements
     * ReadingStatsFragmentInjector. The instance must also be a GalleryFragment, or the casts
     * fail.
     */
    @Override
    protected void inject() {
        if(!injected46) {
            injected46 = true;

            ((ReadingStatsFragmentInjector)((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((GalleryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        // The first attach finds a null field and passes; a later attach whose stored wrapper
        // points to a different activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
    }
}
