package com.zalrenix.android.ui.reading.reader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.ScopedFragment;

import dagger.a.b.c.d.f_2;
import dagger.a.c.c_2;
import dagger.a.c.d_2;
import dagger.a.c.e_2;

/**
 * Hilt base fragment: wraps the context on attach and injects the {@link ReaderFragment} once.
 */
public abstract class InjectableReadingFragment extends ScopedFragment  {
    /**
     * Null until the first onAttach, so getContext returns null before attach; it is never cleared
     * afterwards.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set before the injector runs, so a re-entrant call, or one after the injector threw, never
     * injects again.
     */
    private boolean injected = false;

    /**
     * Both onAttach overloads can reach this; after the first call the null check makes it a
     * no-op.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            // Injection follows wrapper creation, so the fields are filled during attach, before
            // onCreate.
            inject();
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    /**
     * Both casts throw ClassCastException unless the objects match ReaderInjector and
     * ReaderFragment.
     */
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ReaderInjector) ((c_2) e_2.a(this)).g()).inject((ReaderFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * The condition holds on first attach, or when reattached to the same activity that backs the
     * existing wrapper.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
