/*
 * Injects a CardSettingFragment's dependencies when it first attaches, asking the fragment's
 * component, viewed as a PanelInjector, to fill it. Both onAttach overloads call
 * ensureContextWrapper, which wraps the host context around this fragment once and then calls
 * inject; the injected flag stops a second injection.
 */
package com.zalrenix.android.ui.reading.reader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment: wraps the context on attach and injects the {@link CardSettingFragment} once.
 */
public abstract class InjectableReadingDialog extends AbstractReadingSettingsFragment {
    /**
     * Only ensureContextWrapper assigns this, so getContext returns null until an onAttach
     * overload has run.
     */
    private ContextWrapper contextWrapper;

    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Marked before the call, so a failed injection is not retried.
            injected = true;
            ((PanelInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CardSettingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the superclass inflater on each call rather than reusing contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper exists but belongs to a different activity
        // than the one attaching now.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }
}
