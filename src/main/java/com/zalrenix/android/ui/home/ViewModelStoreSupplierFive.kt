/*
 * Exposes the activity's ViewModelStore as a no-argument function, read from the activity on every
 * invoke.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierFive(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.getViewModelStore()
}
