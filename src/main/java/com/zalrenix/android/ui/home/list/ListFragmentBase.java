/*
 * Supplies CategoryDetailFragment with a Hilt context and one-time field injection over
 * ScopedFragment. Each onAttach overload calls initContext, which wraps the host context and then
 * has the generated component, cast to ListInjector, inject the fragment. The wrapper is then
 * returned by getContext and used for layout inflation.
 */
package com.zalrenix.android.ui.home.list;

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

public abstract class ListFragmentBase extends ScopedFragment {
  /**
   * Null until attach, so getContext returns null before the first attach.
   */
  private ContextWrapper componentContext;

  private boolean injected12 = false;

  private void initContext() {
    if (componentContext == null) {
      // Reads the superclass context because this class's getContext returns this field.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected12) {
      // Set first so the component is asked only once. The cast requires a CategoryDetailFragment
      // at runtime.
      injected12 = true;
      ((ListInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CategoryDetailFragment) UnsafeCasts.unsafeCast(this));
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
    ContextWrapper wrapper = componentContext;
    // Only the activity the existing wrapper resolves to may attach again; any other makes
    // checkState throw.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }
}
