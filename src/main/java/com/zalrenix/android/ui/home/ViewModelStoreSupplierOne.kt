/*
 * Supplies the given activity's ViewModelStore through a no-argument function, asking the activity
 * at each call.
 */
package com.zalrenix.android.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierOne(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.getViewModelStore()
}
