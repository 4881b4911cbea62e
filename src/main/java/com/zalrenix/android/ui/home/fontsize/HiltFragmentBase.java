package com.zalrenix.android.ui.home.fontsize;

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
 * Members injection waits until attach, when a Hilt context wrapper can be built. The concrete
 * subclass must be FontSizeFragment, or the cast in inject fails.
 */
public abstract class HiltFragmentBase extends ScopedFragment {
    private ContextWrapper componentContext;
    private boolean injected;

    public HiltFragmentBase() {
        injected = false;
    }

    /**
     * This calls super.getContext() because the override below returns componentContext, which is
     * still null at this point.
     */
    private void initContext() {
        // Only the first attach builds the wrapper and injects; later calls do nothing.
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
        // Only inject once. The flag is set before the component call, so injection is not
        // retried, even if the first attempt threw.
        if (! injected ) {
            injected = true;

            // Run members injection.
            ((FragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject( (FontSizeFragment) UnsafeCasts.unsafeCast( this ));
        }
    }

    /**
     * Views inflated by this fragment get a context tied to the fragment's component, not the
     * plain inflater context.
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
        // This check runs before initContext. On the first attach the field is null and the check
        // passes. After that, the activity must be the one the wrapper was built for, or
        // checkState throws.
        Preconditions.checkState(
              context == null || FragmentComponentManager.findActivity( context ) == activity,
              "onAttach called multiple times with different Context! " +
              "Hilt Fragments should not be retained.");

        initContext();
    }
}
