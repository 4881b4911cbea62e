/*
 * Single method through which a BaseActivity receives its injected members.
 */
package com.zalrenix.base.ui;

/**
 * Hilt_BaseActivity casts its activity component to this type to inject a BaseActivity.
 */
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
