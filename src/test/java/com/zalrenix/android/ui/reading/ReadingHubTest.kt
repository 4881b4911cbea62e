/*
 * Robolectric tests that drive a deck's reading hub as a user would: each test opens a deck from
 * the home grid, then taps, long-presses and drags real views, and checks both the screen shown
 * and what the repositories, preferences and shared view models hold afterwards. The helpers build
 * on one another: openHub serves and opens a deck, tapSpread and tapOption walk the spread list
 * and its options dialog, and cleanse and drawFromGrid carry a reading on to its next screen or to
 * a saved history entry. Long presses, drags, the deck's ringing and the end of a free period
 * advance virtual main-looper or system-clock time explicitly, so no wait depends on wall time.
 */
package com.zalrenix.android.ui.reading

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PreferenceStore
import com.google.android.gms.ads.rewarded.RewardItem
import com.mystery.oracles.android.R
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.ui.home.decks.DecksFragment
import com.zalrenix.android.ui.home.decks.OwnedDecksFragment
import com.zalrenix.android.ui.reading.begin.BeginReadingFragment
import com.zalrenix.android.ui.reading.begin.ScreenType
import com.zalrenix.android.ui.reading.cards.NotesFragment
import com.zalrenix.android.ui.reading.clean.CleanDeckFragment
import com.zalrenix.android.ui.reading.deck.DeckReorderFragment
import com.zalrenix.android.ui.reading.deck.ReversedDeckFragment
import com.zalrenix.android.ui.reading.deck.UprightDeckFragment
import com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment
import com.zalrenix.android.ui.reading.gallery.GalleryFragment
import com.zalrenix.android.ui.reading.gallery.SpecialDeckFragment
import com.zalrenix.android.ui.reading.gallery.adapter.DeckOptionAdapter
import com.zalrenix.android.ui.reading.getCard.GetCardFragment
import com.zalrenix.android.ui.reading.history.BaseReaderFragment
import com.zalrenix.android.ui.reading.reader.CardSettingFragment
import com.zalrenix.android.ui.reading.spreads.ChooseSpreadFragment
import com.zalrenix.android.ui.reading.spreads.SpreadTab
import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.DrawFrom
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** A deck's reading hub, from the home screen through its own screens. */
@RunWith(RobolectricTestRunner::class)
class ReadingHubTest : HomeStart() {
    /**
     * Casts whatever screen is on top, so it throws if anything but the hub is there; tests read
     * it only right after opening or returning to the hub.
     */
    private val hub get() = top as BeginReadingFragment
    /**
     * The activity's reading view model outlives each fragment, so its fields can still be checked
     * after the screen that set them is gone.
     */
    private val reading get() = activity.readingViewModel

    /**
     * Of all fragments under the top screen, only those whose view is attached to the window
     * count, which picks the visible pager page; single() fails the test if none or several match.
     */
    private inline fun <reified T : Fragment> shown(): T =
        top!!.all().filterIsInstance<T>().single { it.view?.isAttachedToWindow == true }

    /** The deck downloaded and its hub open on its spreads. */
    private fun openHub(deckId: Int = 517) {
        // The tile is scrolled into view before it is opened, because a RecyclerView only has
        // child views for rows on screen; deckId is 517 unless a test names another deck.
        serveDeck(deckId)
        start()
        showTile(deckId)
        openDownloadedDeck(deckId)
    }

    /** Scrolls the all-decks grid to the deck's tile. */
    private fun showTile(deckId: Int) {
        // The all-decks page must hold exactly one OwnedDecksFragment, or single() fails.
        val decks = page<DecksFragment>().all()
            .filterIsInstance<OwnedDecksFragment>().single().find<RecyclerView>(R.id.recyclerView)
        // Finds the adapter position whose stable item id equals the deck id, so a deck at
        // position 12 scrolls to 12; first() throws if no tile carries that id.
        decks.scrollToPosition((0 until decks.adapter!!.itemCount).first { decks.adapter!!.getItemId(it) == deckId.toLong() })
    }

    @Test
    fun theHubsTabsTurnItsPagesAndKeepTheScreen() {
        openHub()
        val pager = hub.find<ViewPager2>(R.id.beginReadingViewPager)
        assertTrue(hub.find<View>(R.id.ivGallery).height > hub.find<View>(R.id.parent).height / 2)
        tap(hub.find(R.id.ivGallery))
        // Each tab tap changes both the view model's screen root and the visible, resumed page.
        assertEquals(ScreenType.GALLERY_SCREEN, reading.screenRoot)
        assertTrue(shown<GalleryFragment>().isResumed)
        tap(hub.find(R.id.ivCardSetting))
        assertEquals(ScreenType.CARD_SETTING, reading.screenRoot)
        assertTrue(shown<CardSettingFragment>().isResumed)
        tap(hub.find(R.id.ivDeckInfo))
        // Pager pages follow ScreenType's declaration order, so the deck-info constant's ordinal
        // is the index the pager must land on.
        assertEquals(ScreenType.DECK_INFO_SCREEN.ordinal, pager.currentItem)
        assertEquals(ScreenType.DECK_INFO_SCREEN, reading.screenRoot)
    }

    @Test
    fun theDeckInfoShowsTheDeckAndItsStepsAndDeletesItsContent() {
        openHub()
        tap(hub.find(R.id.ivDeckInfo))
        val info = shown<DeckInfoFragment>()
        assertEquals(DeckCatalog.getDeckTitle(517), info.find<TextView>(R.id.tvDeckName).text.toString())
        assertTrue(info.find<LinearLayout>(R.id.layoutSteps).childCount > 0)
        // The deck's card data lives in a folder named after its id; it must exist before deletion
        // for the later check to mean anything.
        val files = File(getCardDataDir(activity), "Card_517")
        assertTrue(files.exists())
        tap(info.find(R.id.ivDeleteDeck))
        // The test waits on the repository flag before asserting, since the tap alone is not
        // assumed to complete the deletion.
        settle { !app.deckRepository.getById(517).downloaded }
        assertFalse(app.deckRepository.getById(517).downloaded)
        assertFalse(files.exists())
        // With the content gone, the download button shows again on the same info page.
        assertTrue(info.find<View>(R.id.tvDownload).isShown)
    }

    /**
     * Maps a child index to its adapter position, then to its stable item id; child 0 is the first
     * row on screen, not necessarily adapter position 0.
     */
    private fun RecyclerView.idAt(child: Int) = adapter!!.getItemId(getChildAdapterPosition(getChildAt(child))).toInt()

    private fun longPress(view: View) {
        val down = SystemClock.uptimeMillis()
        // Both events share one down time and the point (5, 5) inside the view, so the framework
        // sees one gesture that never moves.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // 800 ms of looper time passes between down and up, longer than the platform's long-press
        // timeout, so the long click fires before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle()
    }

    /** A long press on one row dragged a little past another, as a finger does it. */
    private fun drag(list: RecyclerView, from: View, to: View) {
        val down = SystemClock.uptimeMillis()
        // Starts at the centre of the source row, in the list's coordinates.
        val (x0, y0) = from.left + from.width / 2f to from.top + from.height / 2f
        // The offset is 1.2 times the distance between the rows so the finger ends past the
        // target's centre: rows 100 px apart give dy = 120, moved 12 px per step.
        val (dx, dy) = (to.left - from.left) * 1.2f to (to.top - from.top) * 1.2f
        // Every event keeps the same down time; step 0 is the start point and step 10 the full
        // offset.
        fun at(action: Int, step: Int) = list.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x0 + dx * step / 10, y0 + dy * step / 10, 0))
        at(MotionEvent.ACTION_DOWN, 0)
        // Holding still for 800 ms first turns the touch into a long press, which is what starts a
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Ten moves 50 ms apart give the list a gradual path rather than one jump.
        for (step in 1..10) {
            at(MotionEvent.ACTION_MOVE, step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The finger lifts at the final, overshooting point.
        at(MotionEvent.ACTION_UP, 10)
        settle()
    }

    @Test
    fun theSpreadTabsListTheirSpreadsAndADragReordersTheSuggestedOnes() {
        openHub()
        // The hub opens on its spreads, whose visible page lists the deck's suggested spreads.
        val suggested = shown<DeckReorderFragment>().find<RecyclerView>(R.id.recyclerView)
        settle { suggested.childCount > 1 }
        // Reads the stored rows afresh on each call, as spread id to suggested position; associate
        // keeps the repository's row order.
        val stored = { activity.homeViewModel.deckSuggestedSpreadRepository.getByDeckId(517).associate { it.spreadId to it.suggestedPosition } }
        val before = stored()
        // The deck's seven suggestions in their stored order.
        assertEquals(setOf(1, 2, 3, 277, 278, 279, 280), before.keys)
        // The adapter's stable ids, in adapter order, must equal the stored keys in repository
        // order.
        assertEquals(before.keys.toList(), (0 until suggested.adapter!!.itemCount).map { suggested.adapter!!.getItemId(it).toInt() })
        // Ids of the first two rows on screen, read before the drag moves them.
        val first = suggested.idAt(0)
        val second = suggested.idAt(1)
        drag(suggested, suggested.getChildAt(0), suggested.getChildAt(1))
        // The drag swaps the stored positions: if spread 1 sat at 0 and spread 2 at 1, afterwards
        // 1 holds 1 and 2 holds 0; the wait ends once the first has taken the second's old
        // position.
        settle { stored()[first] == before[second] }
        assertEquals(before[second] to before[first], stored()[first] to stored()[second])

        val chooser = shown<ChooseSpreadFragment>()
        tap(chooser.find(R.id.tvAllSpread))
        val all = shown<UprightDeckFragment>().find<RecyclerView>(R.id.recyclerView)
        settle { all.adapter!!.itemCount > 0 }
        // The All tab must list every spread that is not custom.
        assertEquals(app.spreadRepository.getAll().count { !it.isCustom }, all.adapter!!.itemCount)
        tap(chooser.find(R.id.tvCustomSpread))
        // The custom tab is tab index 2, and with no custom spread made in this test its empty
        // view shows.
        assertEquals(2, reading.chooseSpreadTabPosition)
        assertTrue(shown<ReversedDeckFragment>().find<View>(R.id.ivCustomEmpty).isShown)
    }

    /** Taps the first spread of the open hub's list, the suggested one unless given; a locked deck answers with its options. */
    private fun tapSpread(list: RecyclerView = shown<DeckReorderFragment>().find(R.id.recyclerView)): Int {
        // Waits for at least one row, then returns the first row's id so callers can check which
        // spread was read.
        settle { list.childCount > 0 }
        val spreadId = list.idAt(0)
        tap(list.getChildAt(0))
        return spreadId
    }

    /**
     * Taps a view in the most recent dialog; !! fails the test when that dialog has no view with
     * the id.
     */
    private fun tapOption(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(id)!!)

    @Test
    fun aLockedDecksSpreadIsReadByAVideoOnlyOnceItIsGrantedOrByPoints() {
        // After installFromStore the opened deck lacks full access, as asserted next, so tapping a
        // spread brings up the options dialog instead of a reading.
        installFromStore()
        openHub()
        assertFalse(reading.deck.hasFullAccess)
        val prefs = PreferenceStore(activity)
        // The balance is exactly one reading's price: the last test shows saving such a reading
        // brings it to 0.
        prefs.demon = activity.firebaseViewModel.remoteConfig.appConfig.pointPerVideo

        val spreadId = tapSpread()
        tapOption(R.id.tvPoint)
        assertTrue(top is CleanDeckFragment)
        // Paying by points is expected to give the custom-spread reading type, on the spread that
        // was tapped.
        assertEquals(SpreadTab.CustomSpreadTab to spreadId, reading.readingType to reading.currentSpread.spreadId)
        // Nothing is charged before the reading is saved.
        assertEquals(activity.firebaseViewModel.remoteConfig.appConfig.pointPerVideo, prefs.demon)

        // Back leaves the clean-deck screen for the hub, which the single clean-deck screen
        // counted further down bears out.
        activity.onBackPressed()
        settle()
        tapSpread()
        // With no reward granted the video option starts nothing and the hub stays on top.
        tapOption(R.id.tvWatchVideoAd)
        assertTrue(top is BeginReadingFragment)
        // Grants the reward for the next video shown; the last test checks it stays unclaimed when
        // no video is shown.
        RewardItem.grantNextReward(1, "option")
        tapSpread()
        tapOption(R.id.tvWatchVideoAd)
        settle { top is CleanDeckFragment }
        assertEquals(SpreadTab.AllSpreadTab, reading.readingType)
        // Exactly one clean-deck screen exists, so the video path opened a single new one.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is CleanDeckFragment })
        // The daily trial counter is still 0 because, as the last test shows, it rises only once
        // the reading is saved.
        assertEquals(0, prefs.optionReadingTrialDeckCount)
    }

    /**
     * Presses back until no screen is on top, settling after each press.
     */
    private fun home() { while (top != null) { activity.onBackPressed(); settle() } }

    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun aDeckInItsFreePeriodReadsItsLockedSpreadsWithoutPayingUntilThePeriodEnds() {
        // Called before the hub opens; the Config annotation makes Robolectric instrument
        // androidx.work for this test.
        workOnItsOwnThread()
        openHub()
        servePicture("A-Deck-Icon/android-en/c517i.webp")
        tap(hub.find(R.id.ivDeckInfo))
        // Starts the trial from deck info; the next tap returns to the spreads page.
        tap(shown<DeckInfoFragment>().find(R.id.viewTrial))
        tap(hub.find(R.id.ivChooseSpread))
        // The first is 280, a locked spread.
        assertEquals(280, tapSpread())
        // During the trial the locked spread opens the clean-deck screen straight away, with no
        // options dialog.
        assertTrue(top is CleanDeckFragment)
        // Reopening the deck from its home tile checks that the trial survives leaving the hub.
        home()
        tap(tile(517))
        tapSpread()
        assertTrue(top is CleanDeckFragment)
        // Reads the most recent dialog when called, not now, so it checks whichever dialog the
        // next spread tap opens.
        val useFree = { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUseFree)!!.isEnabled }
        home()
        // Moves the virtual clock past a seven-day span; idling the main looper then runs whatever
        // that advance made due.
        ShadowSystemClock.advanceBy(Duration.ofDays(7).plusMinutes(1))
        shadowOf(Looper.getMainLooper()).idle()
        settle { !app.deckRepository.getById(517).isSubscribed }
        tap(tile(517))
        tapSpread()
        assertFalse(useFree())
        // Dismissed by hand so the dialog does not stay over the screens the next steps press back
        // through.
        ShadowDialog.getLatestDialog().dismiss()
        home()
        // A second deck, which never had a trial, lists the same spread 280 first in its All tab,
        // and its free option must be disabled too.
        serveDeck(513)
        showTile(513)
        openDownloadedDeck(513)
        tap(shown<ChooseSpreadFragment>().find(R.id.tvAllSpread))
        assertEquals(280, tapSpread(shown<UprightDeckFragment>().find(R.id.recyclerView)))
        assertFalse(useFree())
    }

    /** Cleanses the deck and waits for the screen its draw mode leads to. */
    private fun cleanse() {
        // Throws unless the clean-deck screen is on top, so callers must have just chosen an
        // option that opens it.
        val clean = top as CleanDeckFragment
        // The deck rings once by itself, then the user's tap cleanses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(clean.find(R.id.ivScale))
        // The wait ends when any other screen replaces it; which one depends on the deck's
        // drawFrom.
        settle { top !is CleanDeckFragment }
    }

    @Test
    fun theCleansedDeckIsDrawnTheWayItsDrawModeSays() {
        openHub()
        // A large balance keeps the points option usable on every round; nothing is charged, as no
        // reading is saved before going back.
        PreferenceStore(activity).demon = 1000
        // Each draw mode paired with the screen class that cleansing must lead to.
        val routes = listOf(DrawFrom.Default to GetCardFragment::class, DrawFrom.Grid to BaseReaderFragment::class,
            DrawFrom.List to NotesFragment::class)
        for ((mode, screen) in routes) {
            // Set on the view model's deck before the spread is tapped, so the cleanse routes by
            // it.
            reading.deck.drawFrom = mode
            tapSpread()
            tapOption(R.id.tvPoint)
            cleanse()
            // The mode's name is the failure message, telling which route failed.
            assertTrue("$mode", screen.isInstance(top))
            // Backs out to the hub, not all the way home, so the next round can tap a spread
            // again.
            while (top !is BeginReadingFragment) { activity.onBackPressed(); settle() }
        }
    }

    @Test
    fun theCardSettingsAreStoredOnTheDeckRow() {
        openHub()
        tap(hub.find(R.id.ivCardSetting))
        val ui = shown<CardSettingFragment>().ui
        val before = app.deckRepository.getById(517)
        // Each switch is tapped once, so its stored flag is expected to flip.
        for (switch in listOf(ui.jumpCardSwitch, ui.adviceCardSwitch, ui.reversedCardSwitch, ui.drawCardsFaceUpSwitch)) {
            tap(switch)
        }
        if (ui.useMajorsOnlySwitch.isShown) tap(ui.useMajorsOnlySwitch)
        tap(ui.drawFromTitle)
        tapOption(R.id.tvGridOfCard)
        tap(ui.fullScreenCardsShowActionLabel)
        tapOption(R.id.tvCardMeaning)
        // Waits for the last setting written, the full-screen mode, before reading the row back.
        settle { app.deckRepository.getById(517).fullScreenCardsShow == CardMode.CardMeaning }
        val after = app.deckRepository.getById(517)
        // For majors-only, before != shown gives the flipped value when the switch was shown and
        // tapped and the old value when hidden: before true and shown gives false, before true and
        // hidden gives true.
        assertEquals(listOf(!before.enableJump, !before.enableAdvice, !before.enableReversed, !before.isDrawCardsFaceUp,
            before.isUseMajorsOnly != ui.useMajorsOnlySwitch.isShown),
            listOf(after.enableJump, after.enableAdvice, after.enableReversed, after.isDrawCardsFaceUp, after.isUseMajorsOnly))
        assertEquals(DrawFrom.Grid to CardMode.CardMeaning, after.drawFrom to after.fullScreenCardsShow)
        // The label must show the grid wording once that option is chosen.
        assertEquals(ui.drawFromLabel.text, activity.getString(R.string.card_setting_draw_from_grid_of_cards))
    }

    @Test
    fun theGalleryShowsTheDecksCardsBySuitAndALongPressShowsTheCardPressed() {
        openHub(513)
        tap(hub.find(R.id.ivGallery))
        val gallery = shown<GalleryFragment>()
        val grid = gallery.find<RecyclerView>(R.id.recyclerView)
        settle { grid.childCount > 0 }
        val suits = DeckCatalog.getDeckSections(513)
        // Item ids count from 0 while the catalog's section ranges count cards from 1, so 1 is
        // added: id 0 is card 1.
        val shown = { (0 until grid.adapter!!.itemCount).map { grid.adapter!!.getItemId(it).toInt() + 1 } }
        // The gallery opens on the first suit.
        assertEquals(suits[0].range.toList(), shown())
        // Chosen, the last suit is the one selected.
        val tabs = gallery.find<RecyclerView>(R.id.rvSuit)
        // Taps the last suit's tab by child index, which relies on every tab being laid out on
        // screen.
        tap(tabs.getChildAt(suits.lastIndex))
        assertEquals(suits.lastIndex, reading.selectedSuit)
        assertEquals(listOf(suits.last().name), (tabs.adapter as DeckOptionAdapter).items.filter { it.isSelected }.map { it.name })
        assertEquals(suits.last().range.toList(), shown())

        // The second card of the suit, not the second card of the deck, grows over the screen.
        longPress(grid.getChildAt(1))
        // Searched in the whole activity; !! fails the test if the long press added no expanded
        // card.
        val expanded = activity.findViewById<ImageView>(R.id.ivExpandedCard)!!
        // The served face of a card holds its file name.
        val face = shadowOf((expanded.drawable as BitmapDrawable).bitmap).createdFromBytes
        // The second card of the suit is range.first + 1, so a suit starting at card 57 expects
        // c51358.webp.
        assertEquals("c513${suits.last().range.first + 1}.webp", String(face))
    }

    @Test
    fun theSpecialDecksGalleryHasARowOfCardsForEachOfItsDecks() {
        // The special deck 999 made of deck 517.
        openHub()
        // Marking 517 special, refetching the decks and going back home is what makes tile 999
        // available to scroll to.
        app.deckRepository.updateSpecial(517, true)
        activity.homeViewModel.fetchDecks()
        activity.onBackPressed()
        settle()
        showTile(999)
        tap(tile(999))
        tap(hub.find(R.id.ivGallery))
        val rows = shown<SpecialDeckFragment>().find<RecyclerView>(R.id.rvGallerySpecialDeck)
        settle { rows.childCount > 0 }
        // The special deck has exactly one row, keyed by its source deck's id.
        assertEquals(listOf(517L), (0 until rows.adapter!!.itemCount).map { rows.adapter!!.getItemId(it) })
        val row = rows.getChildAt(0)
        // Each row's inner list holds every card of that source deck.
        assertEquals(DeckCatalog.getCardCount(517), row.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        tap(row.findViewById(R.id.tvDeckName)!!)
        // Tapping a row's deck name switches the view model's deck to the source deck and opens
        // its info screen.
        assertEquals(517 to ScreenType.DECK_INFO_SCREEN, reading.deck.deckId to reading.screenRoot)
    }

    /** Draws the spread from the grid of face-down cards until the reading is saved. */
    private fun drawFromGrid() {
        // Set before cleanse, so cleansing leads to the reader with the face-down grid.
        reading.deck.drawFrom = DrawFrom.Grid
        cleanse()
        val cards = (top as BaseReaderFragment).find<RecyclerView>(R.id.rvListCards)
        // History size before drawing, so the wait below ends only when a new entry is saved.
        val saved = app.historyRepository.getAll().size
        // One tap per position of the current spread; the first child on screen is tapped every
        // time.
        repeat(reading.currentSpread.icons.size) { tap(cards.getChildAt(0)) }
        settle { app.historyRepository.getAll().size > saved }
    }

    @Test
    fun aLockedDecksReadingIsChargedOnceSavedAndNoVideoIsOfferedPastTheDailyTrialsUntilTheNextDay() {
        installFromStore()
        openHub()
        val prefs = PreferenceStore(activity)
        val config = activity.firebaseViewModel.remoteConfig.appConfig
        prefs.demon = config.pointPerVideo
        tapSpread()
        tapOption(R.id.tvPoint)
        drawFromGrid()
        settle { prefs.demon == 0 }
        // Paying with points leaves the daily video counter at 0.
        assertEquals(0 to 0, prefs.demon to prefs.optionReadingTrialDeckCount)

        while (top !is BeginReadingFragment) { activity.onBackPressed(); settle() }
        // One trial short of the daily maximum, so this video reading uses the last trial.
        prefs.optionReadingTrialDeckCount = config.optionReadingTrialDeckMaxNumberWatchAdPerDay - 1
        RewardItem.grantNextReward(1, "option")
        tapSpread()
        tapOption(R.id.tvWatchVideoAd)
        drawFromGrid()
        settle { prefs.optionReadingTrialDeckCount == config.optionReadingTrialDeckMaxNumberWatchAdPerDay }
        assertEquals(config.optionReadingTrialDeckMaxNumberWatchAdPerDay, prefs.optionReadingTrialDeckCount)
        // Both readings, the points one and the video one, are in history.
        assertEquals(2, app.historyRepository.getAll().size)

        // Past the day's trials and without the points, neither paid option starts a reading.
        while (top !is BeginReadingFragment) { activity.onBackPressed(); settle() }
        // Granted so that, had the video option shown a video, takeGrantedReward below would find
        // nothing left.
        RewardItem.grantNextReward(1, "option")
        tapSpread()
        tapOption(R.id.tvWatchVideoAd)
        tapSpread()
        tapOption(R.id.tvPoint)
        // Neither option left the hub: the trials are used up and the balance is 0.
        assertTrue(top is BeginReadingFragment)
        // No video was shown, so the granted reward is still unclaimed.
        assertNotNull(RewardItem.takeGrantedReward())

        // The next day the videos are offered again.
        prefs.optionReadingTrialDeckDate = "01/01/2000"
        // A fresh reward for the video this tap is expected to show.
        RewardItem.grantNextReward(1, "option")
        tapSpread()
        tapOption(R.id.tvWatchVideoAd)
        settle { top is CleanDeckFragment }
        assertTrue(top is CleanDeckFragment)
    }
}
