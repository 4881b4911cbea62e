/*
 * Wraps this fragment's context for Hilt and runs field injection once, on first attach. Both
 * onAttach overloads call super, then initContext, which wraps super.getContext() into hiltContext
 * and calls inject. inject takes the component from this object, cast to
 * GeneratedComponentManager, as an AlarmFragmentInjector and passes itself in as an
 * AlarmListFragment.
 */
package com.zalrenix.android.ui.home.alarm.list;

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

public abstract class AlarmFragmentBase extends ScopedFragment {
    private ContextWrapper hiltContext;

    @Override
    public Context getContext() {
        // Returns null until an onAttach overload has run initContext.
        return hiltContext;
    }

    private void initContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    private boolean injected5 = false;

    @Override
    protected void inject() {
        if (!injected5) {
            // The flag is set first, so any later call is a no-op. Both casts throw
            // ClassCastException if this object is not of those types.
            injected5 = true;
            ((AlarmFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((AlarmListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps super's inflater context for this fragment, so inflated views see the fragment's
        // component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // After wrapping, attaching to a different activity fails this check; the same activity
        // passes.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
    }
}
