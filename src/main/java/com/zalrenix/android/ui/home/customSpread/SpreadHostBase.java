/*
 * Wraps this pager fragment's context for Hilt and runs injection once, at first attach. Unlike
 * the sibling bases, it extends HomePagerFragment. Both onAttach overloads call super, then
 * initContext, which wraps super.getContext() into hiltContext and calls inject. inject takes the
 * component from this object, cast to GeneratedComponentManager, as a SpreadHostInjector and
 * passes itself to injectHost as a SpreadTabsFragment.
 */
package com.zalrenix.android.ui.home.customSpread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.home.HomePagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SpreadHostBase extends HomePagerFragment {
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

    private boolean injected8 = false;

    @Override
    protected void inject() {
        if (!injected8) {
            // Flagging first makes repeat calls no-ops. The casts throw ClassCastException if this
            // object is not both types.
            injected8 = true;
            ((SpreadHostInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHost(((SpreadTabsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated here get a context wrapped for this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // Once wrapped, re-attaching to a different activity fails this check.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
    }
}
