/*
 * Listens for a SeeFullCardDialog closing, runs the given dismiss callback, then clears the
 * activity's languageDialog reference.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.android.ui.dialog.SeeFullCardDialog

class HolidayDialogCallback(
    private val onDismiss: () -> Unit,
    private val activity: HomeActivity,
) : SeeFullCardDialog.DismissListener {
  override fun onClose() {
    onDismiss()
    activity.languageDialog = null
  }
}
