/*
 * Supplies a ComponentActivity's default ViewModelProvider.Factory as a no-argument function,
 * looked up from the activity whenever invoke is called.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplierThree(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
