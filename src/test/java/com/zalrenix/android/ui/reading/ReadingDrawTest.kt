/*
 * Robolectric tests that draw a reading from deck 517's hub in each draw mode and check what is
 * saved. openHub stores the draw mode, and optionally a significator position, in the repositories
 * before start, because the hub reads them when it opens. startReading picks spread 279 free and
 * taps through the cleansing screen. pull, pick or grid taps then fill the spread's three
 * positions. savedReading waits for the ResultFragment and reads the History and HistoryCards back
 * from the database. The last test calls the view model's card pool directly, without the UI.
 */
package com.zalrenix.android.ui.reading

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mystery.oracles.android.R
import com.zalrenix.android.binding.CardListItemBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.ui.reading.cards.NotesFragment
import com.zalrenix.android.ui.reading.clean.CleanDeckFragment
import com.zalrenix.android.ui.reading.reader.CardSettingFragment
import com.zalrenix.android.ui.reading.significator.PickSignificatorFragment
import com.zalrenix.android.ui.reading.deck.DeckReorderFragment
import com.zalrenix.android.ui.reading.getCard.GetCardFragment
import com.zalrenix.android.history.bookmark.getRemoteConfigFilePath
import com.zalrenix.android.ui.reading.history.BaseReaderFragment
import com.zalrenix.android.ui.customViews.CardFlipImageView
import com.zalrenix.android.ui.reading.overview.OverviewFragment
import com.zalrenix.android.ui.reading.overview.ResultFragment
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.zalrenix.base.entity.DrawFrom
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.BindingViewHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A reading drawn from deck 517's hub, saved with its cards, and its result. */
@RunWith(RobolectricTestRunner::class)
class ReadingDrawTest : HomeStart() {

    /**
     * A getter is used because the activity only exists after start(), so the view model is looked
     * up on each access.
     */
    private val reading get() = activity.readingViewModel

    /**
     * A RecyclerView has no holder for off-screen rows, so the row is scrolled into view and the
     * test waits until it is bound.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Opens deck 517's hub with the draw mode stored; with significatorFirst, the first position
     * of spread 279 (three positions) asks for the significator.
     */
    private fun openHub(drawFrom: DrawFrom = DrawFrom.Default, significatorFirst: Boolean = false) {
        serveDeck(517)
        val app = RuntimeEnvironment.getApplication() as ZalrenixApplication
        // The draw mode is written before start so the hub reads it when it opens.
        app.deckRepository.updateDrawFrom(517, drawFrom)
        // Every position of spread 279 is rewritten, and only the one with iconIndex 0 is marked
        // as significator.
        if (significatorFirst) app.spreadInfoRepository.insertAll(
            app.spreadInfoRepository.getBySpreadId(279).onEach { it.isSignificator = it.iconIndex == 0 })
        start()
        openDownloadedDeck(517)
    }

    /** Taps the free suggested spread 279 in the hub, uses it free and cleanses the deck. */
    private fun startReading() {
        tap(top!!.find(R.id.ivChooseSpread))
        // The newest resumed DeckReorderFragment holds the spread list.
        val list = recyclerIn(top!!.all().filterIsInstance<DeckReorderFragment>().last { it.isResumed }.requireView())!!
        settle { list.adapter!!.itemCount > 0 }
        // first() finds the row whose item id is 279 and throws if the spread is absent.
        tap(list.row((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemId(it) == 279L }))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUseFree)!!)
        // The cleansing screen can take several taps before it leaves the top.
        while (top is CleanDeckFragment) tap((top as CleanDeckFragment).find(R.id.ivScale))
    }

    private fun startReading(drawFrom: DrawFrom) {
        openHub(drawFrom)
        startReading()
    }

    /** Taps the row of the significator picker opened from the hub's card settings. */
    private fun pickInSettings(row: Int) {
        tap(top!!.find(R.id.ivCardSetting))
        tap(top!!.all().filterIsInstance<CardSettingFragment>().last { it.isResumed }.ui.significatorActionLabel)
        pick(row)
    }

    /** Taps a row of the significator picker on top. */
    private fun pick(row: Int) {
        val cards = (top as PickSignificatorFragment).find<RecyclerView>(R.id.rvCards)
        // The adapter may still be null, which counts as zero rows.
        settle { (cards.adapter?.itemCount ?: 0) > 0 }
        tap(cards.row(row))
    }

    /** Pulls the cards the spread still needs from the top of the deck. */
    private fun pullAll(count: Int) {
        val draw = top as GetCardFragment
        // The test waits until the view model reports at least three auto-shuffled cards before
        // pulling.
        settle { reading.autoShuffleCardCount >= 3 }
        repeat(count) { pull(draw.find(R.id.ivCardTouch)) }
    }

    /** A drag up from the bottom of the deck, the gesture that pulls a card. */
    private fun pull(view: View) {
        // The main looper is advanced 600 ms first, so delayed work posted by the previous pull
        // runs before the next gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val time = SystemClock.uptimeMillis()
        // The gesture goes down at y 2000, moves to 1000 after 20 ms, and lifts at 0 after 50 ms:
        // a 2000 px drag upward within the view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 2000f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 10f, 1000f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 0f, 0))
        settle()
    }

    /** The reading the draw saved, read back from the database, once the result shows. */
    private fun savedReading(): Pair<History, List<HistoryCard>> {
        settle { top is ResultFragment }
        // Asserting after the wait gives a clear failure if the result never appears.
        assertTrue(top is ResultFragment)
        // The id comes from the history the view model saved.
        val id = reading.history!!.historyId!!
        return app.historyRepository.getById(id)!! to app.historyCardRepository.getByHistoryId(id)
    }

    @Test
    fun cardsPulledFromTheTopOfTheDeckAreSavedAsAReadingWhoseResultFollowsTheInterstitialFlag() {
        installFromStore()
        // Counting interstitials before and after the draw shows whether the result brought one.
        val interstitials = { FullScreenAd.shown().count { it is InterstitialAd } }
        val before = interstitials()
        // The config downloaded earlier turns the result's interstitial off.
        val context = RuntimeEnvironment.getApplication()
        // The bundled config is written to the path the app reads its remote config from, with the
        // result interstitial flag set to false.
        java.io.File(getRemoteConfigFilePath(context)).apply { parentFile!!.mkdirs() }.writeText(
            context.assets.open("remote_config.json").reader().readText()
                .replace("\"is_show_interstitial_ad_result\": true", "\"is_show_interstitial_ad_result\": false")
        )
        startReading(DrawFrom.Default)
        pullAll(3)
        val (history, cards) = savedReading()
        // No new interstitial was shown, as the flag requires.
        assertEquals(before, interstitials())
        assertEquals(279, history.spreadId)
        assertEquals(3, cards.size)
        // Three distinct positions mean three different cards were saved.
        assertEquals(3, cards.map { it.position }.toSet().size)
        // Refreshing the home histories checks the saved reading appears in the list the home
        // screen uses.
        activity.homeViewModel.fetchHistories()
        settle { activity.homeViewModel.histories.value != null }
        assertTrue(activity.homeViewModel.histories.value!!.any { it.historyId == history.historyId })
    }

    @Test
    fun cardsTappedInTheGridAreSavedAsAReadingAndItsResultComesAfterAnAd() {
        installFromStore()
        val interstitials = { FullScreenAd.shown().count { it is InterstitialAd } }
        val before = interstitials()
        startReading(DrawFrom.Grid)
        val grid = recyclerIn((top as BaseReaderFragment).requireView())!!
        // The first grid row is tapped three times, once for each position of spread 279.
        repeat(3) { tap(grid.row(0)) }
        val (history, cards) = savedReading()
        assertEquals(279, history.spreadId)
        assertEquals(3, cards.size)
        settle { top is ResultFragment }
        // Exactly one interstitial came before the result.
        assertEquals(before + 1, interstitials())
    }

    @Test
    fun cardsPickedFromTheListKeepTheirSlotsAndReversal() {
        startReading(DrawFrom.List)
        // The list screen's view is made again each time the picker closes.
        val slots = { (top as NotesFragment).find<RecyclerView>(R.id.rvSelectCard) }
        for (slot in 0 until 3) {
            tap(slots().row(slot))
            // The cards taken by earlier slots are left out, so the first row is card slot + 1.
            pick(0)
        }
        // Row 1 is bound first, so the holder cast on the next line is not null.
        slots().row(1)
        @Suppress("UNCHECKED_CAST")
        tap((slots().findViewHolderForAdapterPosition(1) as BindingViewHolder<CardListItemBinding>).binding.image)
        tap((top as NotesFragment).find(R.id.tvDone))
        val (_, cards) = savedReading()
        // Each pick(0) takes the first remaining card, so slots 0 to 2 get cards 1, 2 and 3.
        assertEquals(listOf(1, 2, 3), cards.map { it.position })
        assertEquals(listOf(false, true, false), cards.map { it.isReversed })
    }

    @Test
    fun aSignificatorAskedForAtTheStartOfTheReadingIsItsFirstCard() {
        openHub(significatorFirst = true)
        pickInSettings(1) // "prompt at the start of the reading"
        settle { app.deckRepository.getById(517).significator == -2 }
        assertEquals(-2, app.deckRepository.getById(517).significator)
        startReading()
        pick(1 + 4) // after "none": card 5
        // The significator already fills the first position, so two pulls complete the three
        // cards.
        pullAll(2)
        val (_, cards) = savedReading()
        assertEquals(5, cards.first().position)
        assertEquals(3, cards.size)
    }

    @Test
    fun aSignificatorChosenInTheSettingsIsPlacedFirstInTheGrid() {
        openHub(DrawFrom.Grid, significatorFirst = true)
        pickInSettings(2 + 6) // after "none" and "prompt": card 7
        settle { app.deckRepository.getById(517).significator == 7 }
        startReading()
        val grid = recyclerIn((top as BaseReaderFragment).requireView())!!
        // Two taps are enough because the significator is placed first in the grid.
        repeat(2) { tap(grid.row(0)) }
        val (_, cards) = savedReading()
        assertEquals(7, cards.first().position)
        // Card 7 appears once, so it is not drawn again from the grid.
        assertEquals(1, cards.count { it.position == 7 })
    }

    @Test
    fun theResultShowsTheSpreadKeepsTheAdviceCardAndTheBookmark() {
        installFromStore()
        startReading(DrawFrom.Default)
        pullAll(3)
        val (history, cards) = savedReading()
        val result = top as ResultFragment
        val overview = result.all().filterIsInstance<OverviewFragment>().single()
        val spread = overview.find<ViewGroup>(R.id.resultLayout)
        settle { spread.childCount > 0 }
        val shown = (0 until spread.childCount).map { spread.getChildAt(it) }.filterIsInstance<CardFlipImageView>()
        // Sorting the flip views by view id gives spread order, which must match the saved
        // positions in order.
        assertEquals(cards.map { it.position }, shown.sortedBy { it.id }.map { it.position })

        // The deck is locked, so the advice card comes after a rewarded video.
        RewardItem.grantNextReward(1, "advice")
        tap(overview.find(R.id.layoutAdviceCard))
        val historyId = history.historyId!!
        // The advice card is saved after the reward, so the test waits until one saved card is
        // marked isAdvice.
        settle { app.historyCardRepository.getByHistoryId(historyId).any { it.isAdvice } }
        assertEquals(1, app.historyCardRepository.getByHistoryId(historyId).count { it.isAdvice })

        tap(result.find(R.id.ivBookmark))
        // The bookmark is stored asynchronously; zero means it is not yet set.
        settle { app.historyRepository.getById(historyId)!!.bookmark != 0 }
        assertEquals(History.BookmarkState.STATE_BOOKMARK_ON.getValue(), app.historyRepository.getById(historyId)!!.bookmark)
    }

    @Test
    fun theCardPoolFollowsTheDecksMajorsOnlyAndReversedSettings() {
        start()
        val deck = app.deckRepository.getById(505)
        // Deck 505 is set on the view model directly, and the pool is built without opening any
        // screen.
        reading.setDeck(deck)
        val all = reading.createCardsForCurrentDeck()
        // By default the pool is every card from 1 to the deck's card count, in order, and all
        // upright.
        assertEquals((1..DeckCatalog.getCardCount(505)).toList(), all.map { it.position })
        assertTrue(all.none { it.isReversed })

        deck.isUseMajorsOnly = true
        deck.enableReversed = true
        val majors = DeckCatalog.getDeckSections(505).first { it.name == "Majors" }
        val pool = reading.createCardsForCurrentDeck()
        // Majors-only gives the Majors section's range followed by its additionalMajors, in that
        // order.
        assertEquals(majors.range.toList() + majors.additionalMajors.toList(), pool.map { it.position })
        // With reversal enabled, at least one card in the pool must come out reversed.
        assertTrue(pool.any { it.isReversed })
    }
}
