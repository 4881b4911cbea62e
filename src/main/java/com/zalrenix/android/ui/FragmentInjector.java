package com.zalrenix.android.ui;

/**
 * Injects the members of a {@link ScopedFragment}.
 */
public interface FragmentInjector {

  /**
   * InjectFragment calls this at most once per instance, guarded by its injected flag.
   */
  void inject(ScopedFragment scopedFragment);
}
