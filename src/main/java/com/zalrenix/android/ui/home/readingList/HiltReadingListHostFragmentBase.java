/*
 * Hilt base for ReadingListFragment, built on HomePagerFragment instead of ScopedFragment but with
 * the same attach flow. The first onAttach wraps the superclass context, stores the wrapper and
 * injects through the ReadingListHostInjector that the generated component must implement.
 */
package com.zalrenix.android.ui.home.readingList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalrenix.android.ui.home.HomePagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltReadingListHostFragmentBase extends HomePagerFragment {
  /**
   * Context wrapper returned by getContext; it is created once per instance and kept across later
   * attaches to the same activity.
   */
  private ContextWrapper hiltContext;

  private boolean injected = false;

  private void initContext() {
    if (hiltContext == null) {
      // Must read super.getContext(), since this class's getContext returns this field, which is
      // still null here.
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return hiltContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call that throws is not retried; the cast fails unless
      // UnsafeCasts.unsafeCast(this) yields a ReadingListFragment.
      injected = true;
      ((ReadingListHostInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ReadingListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper is created on every call around the inflater that the superclass returns.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContext = this.hiltContext;
    Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initContext();
  }

}
