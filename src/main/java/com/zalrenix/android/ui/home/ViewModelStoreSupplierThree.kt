/*
 * Hands out a ComponentActivity's ViewModelStore as a Function0, calling getViewModelStore afresh
 * on each invoke.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierThree(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.getViewModelStore()
}
