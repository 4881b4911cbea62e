/*
 * Adds a Hilt-wrapped context and single field injection of MyDecksFragment to
 * BaseDeckListFragment. Both onAttach overloads call initContext, which builds the wrapper once
 * and then injects through the generated component cast to SettingsInjector. getContext and
 * onGetLayoutInflater expose the wrapped context.
 */
package com.zalrenix.android.ui.home.decks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsFragmentBase extends BaseDeckListFragment {
  /**
   * Null until the first attach; getContext returns it as is.
   */
  private ContextWrapper componentContext3;

  private boolean injected15 = false;

  private void initContext() {
    if (componentContext3 == null) {
      // Uses the superclass context because this class's getContext returns this field.
      componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext3;
  }

  @Override
  protected void inject() {
    if (!injected15) {
      // Prevents a second injection. The cast works only if this instance is a MyDecksFragment.
      injected15 = true;
      ((SettingsInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MyDecksFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext3;
    // Fails with checkState if the fragment is attached again to an activity other than the
    // wrapper's.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }
}
