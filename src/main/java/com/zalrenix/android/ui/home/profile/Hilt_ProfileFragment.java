/*
 * Injects ProfileFragment's members the first time it is attached. Each onAttach overload ends in
 * initContext, which builds a Hilt fragment-component wrapper around the base context and keeps it
 * in componentContext. Only then does it call inject, which casts the generated component to
 * FragmentInjector and hands it this object as a ProfileFragment. From then on getContext returns
 * the wrapper, and onGetLayoutInflater gives views a wrapped inflater, so both lead to the
 * fragment's component. componentContext and injected are written once and never reset.
 */
package com.zalrenix.android.ui.home.profile;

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
 * Base class for the ProfileFragment which adds members injection and hooks into the lifecycle of the fragment
 * to delay injection of members until the component context has been configured.
 *
 */
public abstract class Hilt_ProfileFragment extends ScopedFragment {
    /**
     * The concrete subclass must be ProfileFragment, or the cast in inject fails.
     */
    private ContextWrapper componentContext;
    /**
     * Once true, later inject calls return without touching the component, so members are injected
     * at most once per instance.
     */
    private boolean injected;

    /**
     * A new instance starts uninjected, and nothing is injected until it is attached.
     */
    public Hilt_ProfileFragment() {
        injected = false;
    }

    /**
     * This calls super.getContext() because this class's getContext() returns componentContext,
     * which is still null here.
     */
    private void initContext() {
        // Only the first attach builds the wrapper and runs injection; later calls return at once.
        if (componentContext == null ) {
            // Install context for Hilt injection if required.
            componentContext = FragmentComponentManager.createContextWrapper( super.getContext(), this );

            // Time to inject members, now that context is valid.
            inject();
        }
    }

    /**
     * Provides the context wrapper installed for Hilt injection.
     *
     * @return the component context for this fragment.
     */
    @Override public Context getContext() {
        // This is null before the first onAttach.
        return componentContext; // NB: overrides the base context.
    }

    // Note:  can only be called when componentContext is valid.
    @Override
    protected void inject() {
        // Only inject once.
        if (! injected ) {
            // The flag is set before the component call, so a call that throws is not repeated.
            injected = true;

            // Run members injection.
            ((FragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject( (ProfileFragment) UnsafeCasts.unsafeCast( this ));
        }
    }

    /**
     * Views inflated by this fragment see a context from which its component can be reached.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the inflater's context with the fragment's component context.
        return LayoutInflater.from( FragmentComponentManager.createContextWrapper( li, this ) );
    }

    /**
     * Whichever attach overload reaches initContext first does the wrapping and injection. The
     * other one finds componentContext set and does nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach( context );
        initContext();
    }

    /**
     *
     * @param activity   the activity for this fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        // Calling the base attach first keeps the framework's attach work ahead of the activity
        // check and injection.
        super.onAttach( activity );

        // The component context must not belong to a different activity.
        Context context = componentContext;
        // This is checked before initContext. A null field passes on the first attach. After that,
        // the activity must match the one behind the wrapper, or checkState throws.
        Preconditions.checkState(
              context == null || FragmentComponentManager.findActivity( context ) == activity,
              "onAttach called multiple times with different Context! " +
              "Hilt Fragments should not be retained.");

        // After the check passes, a repeated attach to the same activity leaves the existing
        // wrapper and injected members in place.
        initContext();
    }
}
