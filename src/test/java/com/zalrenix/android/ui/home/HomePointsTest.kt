/*
 * Checks the rewarded-video path from the home header: tapping ivDemon opens the points dialog,
 * and the dialog's watch button plays a reward queued by grantNextReward. The stored points then
 * grow by the configured pointPerVideo, and the daily count reads 1.
 */
package com.zalrenix.android.ui.home

import android.view.View
import app.prefs.PreferenceStore
import com.google.android.gms.ads.rewarded.RewardItem
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.dialog.EarnPointManagerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Points earned by watching a rewarded video from the home header. */
@RunWith(RobolectricTestRunner::class)
class HomePointsTest : HomeStart() {

    @Test
    fun aWatchedVideoEarnsItsPoints() {
        installFromStore()
        start()
        val prefs = PreferenceStore(activity)
        // Read before any tap, so the gain is measured from this value.
        val before = prefs.demon
        tap(activity.findViewById<View>(R.id.ivDemon)!!)
        val dialog = activity.supportFragmentManager
            .findFragmentByTag(EarnPointManagerDialog::class.java.name) as EarnPointManagerDialog
        // Queued before the watch tap so that the ad grants it when it is shown.
        RewardItem.grantNextReward(1, "point")
        tap(dialog.find(R.id.tvWatchVideoAd))
        settle { prefs.demon > before }
        assertEquals(before + activity.firebaseViewModel.remoteConfig.appConfig.pointPerVideo, prefs.demon)
        assertEquals(1, prefs.earnPointPerDayCount)
    }
}
