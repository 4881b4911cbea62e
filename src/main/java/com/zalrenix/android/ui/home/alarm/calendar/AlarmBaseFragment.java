/*
 * Wraps this fragment's context for Hilt and runs field injection once, at first attach. Both
 * onAttach overloads call super, then initContext, which wraps super.getContext() into hiltContext
 * and calls inject. inject takes the component from this object, cast to
 * GeneratedComponentManager, as an AlarmBaseInjector and passes itself in as a
 * CreateAlarmFragment.
 */
package com.zalrenix.android.ui.home.alarm.calendar;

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

public abstract class AlarmBaseFragment extends ScopedFragment {
    private ContextWrapper hiltContext;

    @Override
    public Context getContext() {
        // Null before the first attach, since only initContext assigns hiltContext.
        return hiltContext;
    }

    private void initContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    private boolean injected6 = false;

    @Override
    protected void inject() {
        if (!injected6) {
            // The flag is set before injecting, so repeat calls do nothing. The casts throw
            // ClassCastException if this object is not both types.
            injected6 = true;
            ((AlarmBaseInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((CreateAlarmFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater get a context wrapped for this fragment rather than
        // the plain one from super.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // Once wrapped, the fragment may only be re-attached to the same activity; otherwise this
        // check fails.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
    }
}
