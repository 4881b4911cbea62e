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
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.ui.reading.cards.NotesFragment
import com.zalrenix.android.ui.reading.clean.CleanDeckFragment
import com.zalrenix.android.ui.reading.significator.PickSignificatorFragment
import com.zalrenix.android.ui.reading.deck.DeckReorderFragment
import com.zalrenix.android.ui.reading.getCard.GetCardFragment
import com.zalrenix.android.ui.reading.history.BaseReaderFragment
import com.zalrenix.android.ui.reading.overview.ResultFragment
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

/** R6-R10: a reading drawn from deck 517's hub, saved with its cards, and its result. */
@RunWith(RobolectricTestRunner::class)
class ReadingDrawTest : HomeStart() {

    private val reading get() = activity.readingViewModel

    private fun Fragment.all(): List<Fragment> =
        childFragmentManager.fragments + childFragmentManager.fragments.flatMap { it.all() }

    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Opens deck 517's hub with the draw mode stored, taps its free suggested spread 279 (three
     * positions), uses it free and cleanses the deck.
     */
    private fun startReading(drawFrom: DrawFrom) {
        serveDeck(517)
        (RuntimeEnvironment.getApplication() as ZalrenixApplication).deckRepository.updateDrawFrom(517, drawFrom)
        start()
        openDownloadedDeck(517)
        val list = recyclerIn(top!!.all().filterIsInstance<DeckReorderFragment>().single().requireView())!!
        settle { list.adapter!!.itemCount > 0 }
        tap(list.row((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemId(it) == 279L }))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUseFree)!!)
        while (top is CleanDeckFragment) tap((top as CleanDeckFragment).find(R.id.ivScale))
    }

    /** A drag up from the bottom of the deck, the gesture that pulls a card. */
    private fun pull(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 2000f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 10f, 1000f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 0f, 0))
        settle()
    }

    /** The reading the draw saved, read back from the database, once the result shows. */
    private fun savedReading(): Pair<History, List<HistoryCard>> {
        settle { top is ResultFragment }
        assertTrue(top is ResultFragment)
        val id = reading.history!!.historyId!!
        return app.historyRepository.getById(id)!! to app.historyCardRepository.getByHistoryId(id)
    }

    @Test
    fun cardsPulledFromTheTopOfTheDeckAreSavedAsAReading() {
        startReading(DrawFrom.Default)
        val draw = top as GetCardFragment
        settle { reading.autoShuffleCardCount >= 3 }
        repeat(3) { pull(draw.find(R.id.ivCardTouch)) }
        val (history, cards) = savedReading()
        assertEquals(279, history.spreadId)
        assertEquals(3, cards.size)
        assertEquals(3, cards.map { it.position }.toSet().size)
        activity.homeViewModel.fetchHistories()
        settle { activity.homeViewModel.histories.value != null }
        assertTrue(activity.homeViewModel.histories.value!!.any { it.historyId == history.historyId })
    }

    @Test
    fun cardsTappedInTheGridAreSavedAsAReading() {
        startReading(DrawFrom.Grid)
        val grid = recyclerIn((top as BaseReaderFragment).requireView())!!
        repeat(3) { tap(grid.row(0)) }
        val (history, cards) = savedReading()
        assertEquals(279, history.spreadId)
        assertEquals(3, cards.size)
    }

    @Test
    fun cardsPickedFromTheListKeepTheirSlotsAndReversal() {
        startReading(DrawFrom.List)
        // The list screen's view is made again each time the picker closes.
        val slots = { (top as NotesFragment).find<RecyclerView>(R.id.rvSelectCard) }
        for (slot in 0 until 3) {
            tap(slots().row(slot))
            val cards = (top as PickSignificatorFragment).find<RecyclerView>(R.id.rvCards)
            settle { (cards.adapter?.itemCount ?: 0) > 0 }
            // The cards taken by earlier slots are left out, so the first row is card slot + 1.
            tap(cards.row(0))
        }
        slots().row(1)
        @Suppress("UNCHECKED_CAST")
        tap((slots().findViewHolderForAdapterPosition(1) as BindingViewHolder<CardListItemBinding>).binding.image)
        tap((top as NotesFragment).find(R.id.tvDone))
        val (_, cards) = savedReading()
        assertEquals(listOf(1, 2, 3), cards.map { it.position })
        assertEquals(listOf(false, true, false), cards.map { it.isReversed })
    }
}
