/*
 * Wraps an activity as a Function0 returning its ViewModelStore, fetched again whenever invoke is
 * called.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierFour(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.getViewModelStore()
}
