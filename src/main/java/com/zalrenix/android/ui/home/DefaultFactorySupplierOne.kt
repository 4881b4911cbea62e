/*
 * Hands out the activity's default ViewModelProvider.Factory through Function0, calling
 * getDefaultViewModelProviderFactory afresh each time invoke runs.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactorySupplierOne(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
