/*
 * Turns the activity's default ViewModelProvider.Factory into a Function0 value, reading it from
 * the activity again on each invoke.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplierTwo(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
