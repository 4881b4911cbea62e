package com.zalrenix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.a.b.c.c.a;

/**
 * Base fragment definition that can be extended for injected fragments.
 */
public abstract class InjectFragment extends Fragment implements dagger.a.c.c_2 {

  /**
   * Volatile so that the unsynchronized first check in getListener sees a fully constructed
   * manager.
   */
  private volatile dagger.a.b.c.d.f_2 cachedComponentManager;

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
      contextWrapper = dagger.a.b.c.d.f_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object g() {
    return getListener().g();
  }

  @Override
  public Context getContext() {
    // Returns null until onAttach has run.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a.b(this);
  }

  /**
   * Returns the component manager of this fragment, creating it lazily on first use.
   *
   * @see #createComponentManager()
   */
  public final dagger.a.b.c.d.f_2 getListener() {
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
  protected dagger.a.b.c.d.f_2 createComponentManager() {
    return new dagger.a.b.c.d.f_2(this);
  }

  /**
   * Injects this fragment once; later calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting makes a nested call during injection return without
      // injecting again.
      injected = true;
      ((FragmentInjector) g()).inject((ScopedFragment) dagger.a.c.e_2.a(this));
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
    return LayoutInflater.from(dagger.a.b.c.d.f_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A null wrapper marks the first attach, which always passes this condition.
    ContextWrapper forCheck = contextWrapper;
    dagger.a.c.d_2.c(
        forCheck == null || dagger.a.b.c.d.f_2.d(forCheck) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");

    // initContext does its work only once, so calling it from both overloads is harmless.
    initContext();
  }
}
