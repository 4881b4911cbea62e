/*
 * Wraps an activity as a no-argument function that returns its default ViewModelProvider.Factory,
 * asking the activity at every call.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplierFour(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
