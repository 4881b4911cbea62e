/*
 * Checks the Settings tab by tapping its controls and reading what they stored back from
 * PreferenceStore or the view models. The tab is opened fresh for each test through the fourth
 * footer button. Covers volume, the feathers switch, the five font-size levels, a rating and its
 * dialog's reward, a language change that recreates the activity, the question-and-answer list,
 * feedback mail with the version, and the privacy text. Screens pushed over home are reached
 * through top, the fragment in the reading container.
 */
package com.zalrenix.android.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.home.apps.SettingsFragment
import com.zalrenix.android.ui.home.detail2.QuestionAnswerFragment
import com.zalrenix.android.ui.home.fontsize.FontSizeFragment
import com.zalrenix.android.ui.home.policy.PolicyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Settings tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest : HomeStart() {
    private lateinit var settings: SettingsFragment
    /**
     * A getter, so each read builds a PreferenceStore on the current activity. After a language
     * change swaps activity for the recreated one, reads go through the new one.
     */
    private val prefs get() = PreferenceStore(activity)

    @Before
    fun openSettings() {
        start()
        tapFooter(R.id.ivFooterFour)
        // The type of page() is inferred from the field, so this takes the single SettingsFragment
        // among the home tabs.
        settings = page()
    }

    @Test
    fun volumeAndFeathersAreSaved() {
        // The feathers follow the stored setting from the start.
        assertEquals(prefs.isShowFloatingFeathers(), activity.homeViewModel.isFullScreenCards.get())
        // The two speaker icons set the ends of the 0 to 100 volume range.
        tap(settings.find(R.id.ivSpeakerMax))
        assertEquals(100, prefs.getVolume())
        tap(settings.find(R.id.ivSpeakerMin))
        assertEquals(0, prefs.getVolume())
        val feathers = settings.find<View>(R.id.swFeathers).findViewById<SwitchCompat>(R.id.switch_view)!!
        val before = prefs.isShowFloatingFeathers()
        // One tap flips both the stored setting and the view model's full-screen flag, whichever
        // way they started.
        tap(feathers)
        assertEquals(!before, prefs.isShowFloatingFeathers())
        assertEquals(!before, activity.homeViewModel.isFullScreenCards.get())
    }

    @Test
    fun fontSizeStaysWithinItsFiveLevels() {
        tap(settings.find(R.id.tvFontSize))
        val fontSize = top as FontSizeFragment
        // Six presses, one more than there are levels, show the level stops at 5 instead of
        // passing it. Its seek bar then sits at 100. Six decreases likewise stop at 1.
        repeat(6) { tap(fontSize.find(R.id.ivFontSizeIncrease)) }
        assertEquals(5, prefs.getFontSizeLevel())
        assertTrue(fontSize.find<View>(R.id.indicatorLevel5).isSelected)
        assertEquals(100, fontSize.find<android.widget.SeekBar>(R.id.seekBarFontSize).progress)
        repeat(6) { tap(fontSize.find(R.id.ivFontSizeDecrease)) }
        assertEquals(1, prefs.getFontSizeLevel())
        // Tapping an indicator jumps straight to its level, without stepping through the ones
        // between.
        tap(fontSize.find(R.id.indicatorLevel3))
        assertEquals(3, prefs.getFontSizeLevel())
    }

    @Test
    fun aRatingIsKeptAndItsDialogsFiveStarsAddThePoints() {
        val stars = settings.find<android.view.ViewGroup>(R.id.ratingBar)
        // Child 4 is the fifth star, a rating of 5, which also opens the rating dialog.
        tap(stars.getChildAt(4))
        assertEquals(5, prefs.getRating())
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog is com.zalrenix.android.ui.dialog.RatingDialog && dialog.isShowing)
        // Its window is transparent, so the dialog draws its own background over the dimmed screen.
        assertTrue((dialog.findViewById<View>(R.id.tvPoint)!!.parent as View).background != null)
        // The demon value before the tap. Five stars in the dialog must raise it by exactly the
        // remote config's rating_point.
        val points = prefs.demon
        tap(dialog.findViewById(R.id.bt5Star)!!)
        assertEquals(points + activity.firebaseViewModel.remoteConfig.appConfig.rating_point, prefs.demon)
    }

    @Test
    fun aLanguageChosenInTheHeaderIsKeptAndTheScreenRestartsInIt() {
        // Adding French to the remote config's supported list gives the language dialog a row
        // named Français to pick.
        activity.firebaseViewModel.remoteConfig.supportedLanguages
            .add(com.zalrenix.base.model.remoteConfig.SupportedLanguage("fr", "Français", false, false))
        val before = activity
        chooseLanguage("Français")
        assertEquals("fr", prefs.selectedLanguage)
        // A new language recreates the activity. answerLanguage has already replaced activity with
        // the controller's new instance, so a different object shows the restart happened.
        assertTrue(activity !== before)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        // Its spread texts download under the progress overlay (the bucket here has none).
        settle { activity.homeViewModel.categoryName.get()!!.isNotEmpty() && !activity.downloadDeckManager.downloading }
        // Once the reload is done, the spread detail is left hidden.
        assertEquals(false, activity.homeViewModel.isSpreadDetailVisible.get())
    }

    @Test
    fun questionsAndAnswersOfTheLanguageChosenAtFirstStartComeFromTheAsset() {
        // The first start answered the language dialog with English, and the list then has entries
        // without any download.
        assertEquals("en", prefs.selectedLanguage)
        tap(settings.find(R.id.layoutQuestionAnswer))
        val list = (top as QuestionAnswerFragment).find<RecyclerView>(R.id.rvQuestionAndAnswer)
        assertTrue(list.adapter!!.itemCount > 0)
    }

    @Test
    fun anEntryShowsItsQuestionOnTopAndItsAnswerBelowItOnceOpened() {
        tap(settings.find(R.id.layoutQuestionAnswer))
        val list = (top as QuestionAnswerFragment).find<RecyclerView>(R.id.rvQuestionAndAnswer)
        // The first entry starts open; the second is closed.
        val lines = { (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).let { listOf(it.getChildAt(0), it.getChildAt(1)) } }
        // For the closed second entry, only the question line is shown.
        assertEquals(listOf(true, false), lines().map { it.isShown })
        // Rows are re-read through lines() after the tap because the holder at position 1 is
        // looked up anew each time.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val (question, answer) = lines()
        // Once opened, the answer is laid out under the question, its top at or below the
        // question's bottom.
        assertTrue(question.isShown && answer.isShown && answer.top >= question.bottom)
    }

    @Test
    fun theVersionIsShownAndSentWithTheFeedback() {
        assertEquals("1.0", settings.find<TextView>(R.id.tvVersion).text.toString())
        tap(settings.find(R.id.layoutFeedback))
        // Feedback starts a chooser. The email intent it wraps is in EXTRA_INTENT, and that
        // intent's body carries the same version the screen shows.
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(email.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("App version: 1.0"))
    }

    @Test
    fun privacyPolicyShowsTheAssetText() {
        tap(settings.find(R.id.tv_title_privacy))
        // The policy screen pushed over home fills tvContent with non-blank text.
        val text = (top as PolicyFragment).find<TextView>(R.id.tvContent).text.toString()
        assertTrue(text.isNotBlank())
    }
}
