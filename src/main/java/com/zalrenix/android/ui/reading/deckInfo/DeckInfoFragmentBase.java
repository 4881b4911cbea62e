/*
 * Gives a fragment base a Hilt-wrapped context and one-time field injection for DeckInfoFragment.
 * Attaching through either onAttach overload calls initContext, which builds the wrapper once and
 * then runs inject. inject takes the DeckInfoComponent from the generated component and passes it
 * this instance. getContext returns the stored wrapper, null before the first attach, and
 * onGetLayoutInflater wraps the context of each inflater it returns.
 */
package com.zalrenix.android.ui.reading.deckInfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.ScopedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DeckInfoFragmentBase extends ScopedFragment {

    private ContextWrapper contextWrapper;
    private boolean injected = false;
    /**
     * super.getContext() avoids the override, which returns this null field. Assigning the wrapper
     * before inject lets injected code see it.
     */
    private void initContext() {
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
        // The flag stops a second injection when both attach callbacks run. The casts fail unless
        // the instance is a DeckInfoFragment and a component holder.
        if (!injected) {
            injected = true;
            ((DeckInfoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((DeckInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))                ;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the message below if the existing wrapper's activity is not the attaching
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
    }

}
