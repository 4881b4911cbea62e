/*
 * Wraps this fragment's context for Hilt and injects fields once, on first attach. Both onAttach
 * overloads call super, then initContext, which wraps super.getContext() into hiltContext and
 * calls inject. inject takes the component from this object, cast to GeneratedComponentManager, as
 * a SpreadItemInjector and passes itself to injectItem as a CreateSpreadFragment.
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

public abstract class SpreadItemBase extends ScopedFragment {
    private ContextWrapper hiltContext;

    @Override
    public Context getContext() {
        // Returns null until initContext has run from an onAttach overload.
        return hiltContext;
    }

    private void initContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    private boolean injected9 = false;

    @Override
    protected void inject() {
        if (!injected9) {
            // injected9 is set before injecting, so later calls do nothing. Either cast throws
            // ClassCastException if this object lacks that type.
            injected9 = true;
            ((SpreadItemInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectItem(((CreateSpreadFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views see a context wrapped for this fragment, not super's plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // After wrapping, only the same activity may be passed again; any other fails this check.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
    }
}
