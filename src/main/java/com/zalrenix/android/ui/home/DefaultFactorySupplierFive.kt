/*
 * Exposes the given activity's default ViewModelProvider.Factory as a no-argument function,
 * fetching it from the activity on each invoke.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplierFive(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
