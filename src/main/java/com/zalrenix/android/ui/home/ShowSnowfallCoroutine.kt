package com.zalrenix.android.ui.home

import kotlinx.coroutines.delay

/**
 * Starts the snowfall view after [delayMillis] and calls back into the
 * activity once 30 seconds have passed.
 *
 * @param delayMillis Time to wait before starting the animation.
 */
internal suspend fun showSnowfallCoroutine(
    delayMillis: Long,
    activity: HomeActivity,
) {
  delay(delayMillis)
  // A null snowfallView skips the start, yet startSnowfall still runs 30 seconds later.
  activity.snowfallView?.start()
  delay(30_000)
  activity.startSnowfall()
}
