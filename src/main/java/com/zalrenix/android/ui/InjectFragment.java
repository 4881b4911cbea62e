package com.zalrenix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base fragment definition that can be extended for injected fragments.
 */
public abstract class InjectFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unsynchronized first check in componentManager sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  InjectFragment() {}

  private void initContext() {
    // Both onAttach overloads reach this, so the null check makes wrapping and injection happen
    // once per instance.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until onAttach has run.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /**
   * Returns the component manager of this fragment, creating it lazily on first use.
   *
   * @see #createComponentManager()
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists yet, and the second
    // check stops two threads from each creating one.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }

    return cachedComponentManager;
  }


  /**
   * Creates the component manager for this fragment; override to supply a different one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once; later calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting makes a nested call during injection return without
      // injecting again.
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((ScopedFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A null wrapper marks the first attach, which always passes this condition.
    ContextWrapper forCheck = contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
        forCheck == null || FragmentComponentManager.findActivity(forCheck) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");

    // initContext does its work only once, so calling it from both overloads is harmless.
    initContext();
  }
}
