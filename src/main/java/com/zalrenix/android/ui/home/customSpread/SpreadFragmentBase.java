/*
 * Wraps this fragment's context for Hilt and runs injection once, the first time it is attached.
 * Both onAttach overloads call super, then initContext, which wraps super.getContext() into
 * hiltContext and calls inject. inject takes the component from this object, cast to
 * GeneratedComponentManager, as a SpreadFragmentInjector and passes itself in as a
 * SpreadDescriptionFragment.
 */
package com.zalrenix.android.ui.home.customSpread;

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

public abstract class SpreadFragmentBase extends ScopedFragment {
    private ContextWrapper hiltContext;

    @Override
    public Context getContext() {
        // Null until initContext runs during onAttach.
        return hiltContext;
    }

    private void initContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    private boolean injected7 = false;

    @Override
    protected void inject() {
        if (!injected7) {
            // The flag is set before the call, so later calls skip injection. The casts throw
            // ClassCastException if this object is not of both types.
            injected7 = true;
            ((SpreadFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((SpreadDescriptionFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps super's inflater context for this fragment, so inflated views see the component
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // If already wrapped, only re-attaching to the same activity passes; a different one fails
        // here.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
    }
}
