/*
 * Checks two things as the app runs when started like a real launch. First, the card-flip sound
 * plays at the volume chosen in Settings. Second, consent and app-open ads behave correctly across
 * a first start and later returns. The second test builds the activity itself, because it must set
 * the install source, the consent state and the served remote config before creation.
 */
package com.zalrenix.android

import android.media.SoundPool
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import android.view.View
import android.widget.SeekBar
import com.mystery.oracles.android.R
import com.zalrenix.android.platform.AppStartTest
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.ui.home.HomeActivityImpl
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.ui.home.apps.SettingsFragment
import com.zalrenix.android.ui.home.decks.DecksFragment
import com.zalrenix.android.ui.reading.overview.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** Sound effects and ads, as the app runs them started as Android starts it (its providers first). */
@RunWith(AppStartTest.Runner::class)
class SoundAndAdsTest : HomeStart() {
    /** The bucket served here is not left for the tests after. */
    @After
    fun forgetBucket() {
        // With the property cleared, later tests have no served folder, so a config written here
        // cannot reach them.
        System.clearProperty(FirebaseStorage.DIR_PROPERTY)
    }

    @Test
    fun aRevealedCardFlipsWithItsSoundAtTheVolumeSetInSettings() {
        start()
        // A downloaded card-of-the-day deck.
        app.deckRepository.setDownloaded(517, true)
        app.deckRepository.setCardOfTheDay(517, true)
        // Reloads the decks so the home view model sees the two flags just stored.
        activity.homeViewModel.fetchDecks()
        tapFooter(R.id.ivFooterFour)
        // The final check expects progress 40 to play as 0.4 on both channels.
        page<SettingsFragment>().find<SeekBar>(R.id.seekbarVolume).progress = 40

        tapFooter(R.id.ivFooterOne)
        tap(page<DecksFragment>().find<View>(R.id.layoutFloatButton))
        assertTrue(top is ResultFragment)
        // SoundPlayer keeps its pool private, so reflection reads it to inspect what Robolectric's
        // shadow recorded.
        val pool = SoundPlayer::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(activity.soundHelper) as SoundPool
        val flips = { shadowOf(pool).getResourcePlaybacks(R.raw.se_card_flip) }
        // The card turns a second after its face has loaded in the background.
        repeat(5) { settle { flips().isNotEmpty() } }
        // A one-element list also requires that the flip played exactly once.
        assertEquals(listOf(0.4f to 0.4f), flips().map { it.leftVolume to it.rightVolume })
    }

    /** A sandbox of its own: ProcessLifecycleOwner counts started activities in a static, across one sandbox's tests. */
    @Test
    @Config(instrumentedPackages = ["androidx.lifecycle"])
    fun consentIsAskedAndReopenedFromSettingsAndAnAppOpenAdGreetsAReturn() {
        val context = RuntimeEnvironment.getApplication()
        // Installed from the store where a consent message applies; the config served enables
        // app-open ads.
        @Suppress("DEPRECATION")
        context.packageManager.setInstallerPackageName(context.packageName, "com.android.vending")
        UserMessagingPlatform.getConsentInformation(context).askForConsent()
        val bucket = java.nio.file.Files.createTempDirectory("bucket").toFile()
        System.setProperty(FirebaseStorage.DIR_PROPERTY, bucket.path)
        // The replace only matches this exact text, with one space after the colon; any other
        // spacing in the asset leaves the flag as the asset sets it.
        val config = context.assets.open("remote_config.json").reader().readText()
            .replace("\"is_show_app_open_ads\": false", "\"is_show_app_open_ads\": true")
        for (name in listOf("remote_config.json", "remote_config_debug.json")) {
            // Written under both names so that either lookup finds the changed config; mkdirs
            // creates the A-Remote-Config folder first.
            File(bucket, "A-Remote-Config/$name").apply { parentFile!!.mkdirs() }.writeText(config)
        }

        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(HomeActivityImpl::class.java).setup()
        activity = controller.get()
        // The consent dialog appears on the first start and must be dismissed before the Settings
        // tab can be used.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        settle()
        tapFooter(R.id.ivFooterFour)
        val row = page<SettingsFragment>().find<View>(R.id.layoutConsent)
        assertEquals(View.VISIBLE, row.visibility)
        // Kept so the check below can tell a newly opened consent form apart from the first one.
        val first = ShadowDialog.getLatestDialog()
        tap(row)
        assertTrue(ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        val appOpenAds = { FullScreenAd.shown().count { it is AppOpenAd } }
        val before = appOpenAds()
        // Two trips to the background and back. The ad count must rise by exactly one, so only one
        // of the two returns shows an app-open ad.
        repeat(2) {
            controller.pause().stop()
            settle()
            controller.restart().resume()
            settle()
        }
        assertEquals(before + 1, appOpenAds())
    }
}
