/*
 * Resets the holiday screen after a fade-out animation stops: restores the faded view to full
 * opacity, hides the holiday background and progress bar, releases its Glide image and clears the
 * activity's closeAnimator.
 */
package com.zalrenix.android.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zalrenix.android.platform.GlideApp

class SnowfallFadeOutListener(
    private val view: View,
    private val activity: HomeActivity,
) : AnimatorListenerAdapter() {
  
  override fun onAnimationCancel(animation: Animator) {
    view.alpha = 1f
    activity.binding.ivBgHoliday.visibility = View.INVISIBLE
    activity.binding.progressBar.visibility = View.GONE
    GlideApp.with(activity).clear(activity.binding.ivBgHoliday)
    activity.closeAnimator = null
  }
  
  /**
   * Android also calls this after onAnimationCancel, so a cancelled fade runs the same reset
   * twice.
   */
  override fun onAnimationEnd(animation: Animator) {
    view.alpha = 1f
    GlideApp.with(activity).clear(activity.binding.ivBgHoliday)
    activity.binding.ivBgHoliday.visibility = View.INVISIBLE
    activity.binding.progressBar.visibility = View.GONE
    activity.closeAnimator = null
  }
}
