package com.zalrenix.android.ui.home.deck;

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
 * Wraps the host context and injects once; later attaches reuse the first wrapper.
 */
public abstract class HiltSearchFragmentBase extends ScopedFragment {
  private ContextWrapper hiltContext;

  private boolean injected = false;

  private void initContext() {
    if (hiltContext == null) {
      hiltContext = f_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Null before the first attach.
    return hiltContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call that throws is not retried; the cast fails unless
      // e_2.a(this) yields a SearchFragment.
      injected = true;
      ((SearchInjector) ((c_2) e_2.a(this)).g()).inject((SearchFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // Super runs first because initContext reads the host context that super sets.
    super.onAttach(context);
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContext = this.hiltContext;
    // Passes on first attach, or on re-attach to the same activity instance.
    d_2.c(
            hiltContext == null || f_2.d(hiltContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initContext();
  }


}
