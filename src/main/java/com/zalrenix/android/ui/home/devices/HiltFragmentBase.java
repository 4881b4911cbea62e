package com.zalrenix.android.ui.home.devices;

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

/**
 * Base class for the MyDevicesFragment which adds members injection and hooks into the lifecycle of the fragment
 * to delay injection of members until the component context has been configured.
 *
 */
public abstract class HiltFragmentBase extends ScopedFragment {
    /**
     * The concrete subclass must be MyDevicesFragment, or the cast in inject fails.
     */
    private ContextWrapper componentContext;
    private boolean injected;

    public HiltFragmentBase() {
        injected = false;
    }

    /**
     * This calls super.getContext() because the override below returns this field, which is null
     * until set here.
     */
    private void initContext() {
        // The first attach builds the wrapper and injects; any later attach is a no-op.
        if (componentContext == null ) {
            // Install context for Hilt injection if required.
            componentContext = FragmentComponentManager.createContextWrapper( super.getContext(), this );

            // Time to inject members, now that context is valid.
            inject();
        }
    }

    /**
     * Returns null until onAttach has run.
     */
    @Override public Context getContext() {
        return componentContext; // NB: overrides the base context.
    }

    // Note:  can only be called when componentContext is valid.
    @Override
    protected void inject() {
        // Only inject once.
        if (! injected ) {
            // The flag is set before the component call, so injection is never retried, even after
            // a throw.
            injected = true;

            // Run members injection.
            ((FragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject( (MyDevicesFragment) UnsafeCasts.unsafeCast( this ));
        }
    }

    /**
     * Views inflated here get a context tied to the fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the inflater's context with the fragment's component context.
        return LayoutInflater.from( FragmentComponentManager.createContextWrapper( li, this ) );
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach( context );
        initContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach( activity );

        // The component context must not belong to a different activity.
        Context context = componentContext;
        // This runs before initContext. The field is null on the first attach, so the check
        // passes. Later, a different activity makes checkState throw.
        Preconditions.checkState(
              context == null || FragmentComponentManager.findActivity( context ) == activity,
              "onAttach called multiple times with different Context! " +
              "Hilt Fragments should not be retained.");

        initContext();
    }
}
