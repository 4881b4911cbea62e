package com.zalrenix.android.ui.reading.reader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.a.b.c.d.f_2;
import dagger.a.c.c_2;
import dagger.a.c.d_2;
import dagger.a.c.e_2;

/**
 * Hilt base fragment: wraps the context on attach and injects the {@link CardSettingFragment} once.
 */
public abstract class InjectableReadingDialog extends ReaderFragment {
    /**
     * Private to this level, separate from any ancestor's wrapper; getContext returns null until
     * attach.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set before the injector runs, so a re-entrant or failed call is never retried.
     */
    private boolean injected = false;

    /**
     * Called from both onAttach overloads; only the first call creates the wrapper and injects.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    /**
     * Overrides the ancestor's inject(), and dispatch is virtual, so an ancestor calling inject()
     * lands here.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PanelInjector) ((c_2) e_2.a(this)).g()).inject((CardSettingFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * The condition holds on first attach or when reattached to the activity behind the current
     * wrapper.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }
}
