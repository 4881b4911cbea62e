/*
 * Wraps this fragment's context for Hilt and injects its fields once, at first attach. Each
 * onAttach overload calls super and then initContext, which wraps super.getContext() into
 * hiltContext and calls inject. inject takes the component from this object, cast to
 * GeneratedComponentManager, as a PickerInjector and passes itself to injectPicker as a
 * SettingCardOfTheDayFragment.
 */
package com.zalrenix.android.ui.home.cardoftheday;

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

public abstract class PickerFragmentBase extends ScopedFragment {
    private ContextWrapper hiltContext;

    @Override
    public Context getContext() {
        // Null before attach, because only initContext assigns hiltContext.
        return hiltContext;
    }

    private void initContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    private boolean injected10 = false;

    @Override
    protected void inject() {
        if (!injected10) {
            // Setting injected10 first makes repeat calls no-ops. Either cast throws
            // ClassCastException if this object lacks that type.
            injected10 = true;
            ((PickerInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPicker(((SettingCardOfTheDayFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context wrapped for this fragment instead of super's plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // A fragment wrapped for one activity may re-attach only to that same activity; any other
        // activity fails this check.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
    }
}
