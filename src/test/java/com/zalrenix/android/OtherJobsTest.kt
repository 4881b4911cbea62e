package com.zalrenix.android

import android.media.SoundPool
import android.view.View
import android.widget.SeekBar
import com.mystery.oracles.android.R
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.ui.home.apps.SettingsFragment
import com.zalrenix.android.ui.home.decks.DecksFragment
import com.zalrenix.android.ui.reading.overview.ResultFragment
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O2 sound effects, O3 ads. */
@RunWith(RobolectricTestRunner::class)
class OtherJobsTest : HomeStart() {

    @Test
    fun aRevealedCardFlipsWithItsSoundAtTheVolumeSetInSettings() {
        start()
        // A downloaded card-of-the-day deck and the one-card daily spread 1 (not in the asset yet).
        app.deckRepository.setSortFlag(517, true)
        app.deckRepository.setDeckFlag(517, true)
        app.spreadRepository.insert(Spread(spreadId = 1, name = "Daily", detail = "One card",
            icons = listOf(SpreadInfo(iconId = 1, spreadId = 1))))
        app.spreadInfoRepository.insertAll(listOf(SpreadInfo(iconId = 1, spreadId = 1)))
        activity.homeViewModel.fetchDecks()
        tapFooter(R.id.ivFooterFour)
        page<SettingsFragment>().find<SeekBar>(R.id.seekbarVolume).progress = 40

        tapFooter(R.id.ivFooterOne)
        tap(page<DecksFragment>().find<View>(R.id.layoutFloatButton))
        assertTrue(top is ResultFragment)
        settle()
        val pool = SoundPlayer::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(activity.soundHelper) as SoundPool
        val flips = shadowOf(pool).getResourcePlaybacks(R.raw.se_card_flip)
        assertEquals(listOf(0.4f to 0.4f), flips.map { it.leftVolume to it.rightVolume })
    }
}
