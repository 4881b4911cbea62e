/*
 * Exercises the Decks tab on Robolectric: the owned-decks grid, switching pages, reordering by
 * drag, and opening a deck into the reading hub. grid finds the single OwnedDecksFragment inside
 * the tab's pager. touch sends a synthetic motion event at the centre of a child view, using one
 * down time for the whole gesture. The drag test reads two decks' stored positions, long-presses
 * the first, moves in small steps onto the second and releases, then expects the stored positions
 * to be swapped.
 */
package com.zalrenix.android.ui.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.home.decks.DecksFragment
import com.zalrenix.android.ui.home.decks.OwnedDecksFragment
import com.zalrenix.android.ui.reading.begin.BeginReadingFragment
import com.zalrenix.android.ui.reading.begin.ScreenType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Decks tab, opening a deck, downloading its content. */
@RunWith(RobolectricTestRunner::class)
class HomeDecksTest : HomeStart() {
    private val decks get() = app.deckRepository

    private fun grid(): RecyclerView {
        val tab = page<DecksFragment>()
        // single throws unless the pager holds exactly one OwnedDecksFragment.
        val all = tab.childFragmentManager.fragments.filterIsInstance<OwnedDecksFragment>().single()
        return all.find(R.id.recyclerView)
    }

    private fun touch(list: RecyclerView, action: Int, down: Long, at: View) {
        // The centre of the child in the list's own coordinates, where dispatchTouchEvent expects
        // them.
        val x = at.left + at.width / 2f
        val y = at.top + at.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    @Test
    fun theGridsShowTheDecksAndALongPressDragSwapsTwoDecks() {
        start()
        val list = grid()
        assertTrue(list.adapter!!.itemCount > 10)
        tap(page<DecksFragment>().find(R.id.tvMyDeck))
        // The My Deck label turns the pager to page 1; the test then goes back to All Decks for
        // the drag.
        assertEquals(1, page<DecksFragment>().find<ViewPager2>(R.id.viewpager).currentItem)
        tap(page<DecksFragment>().find(R.id.tvAllDecks))

        val first = list.getChildAt(0)
        val second = list.getChildAt(1)
        val firstId = list.getChildItemId(first).toInt()
        val secondId = list.getChildItemId(second).toInt()
        // Stored positions before the drag, for the swap check.
        val before = decks.getById(firstId).position to decks.getById(secondId).position
        val down = SystemClock.uptimeMillis()
        touch(list, MotionEvent.ACTION_DOWN, down, first)
        // Holding 800 ms without moving lets the long press fire and the drag begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Ten moves of a tenth of the gap each, 50 ms apart; at step 5 the pointer is halfway
        // between the two centres.
        for (step in 1..10) {
            val x = first.left + first.width / 2f + (second.left - first.left) * step / 10f
            val y = first.top + first.height / 2f
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        touch(list, MotionEvent.ACTION_UP, down, second)
        settle()
        // The two decks have traded their stored positions.
        assertEquals(before.second to before.first, decks.getById(firstId).position to decks.getById(secondId).position)
    }

    @Test
    fun aDeckNotDownloadedOpensOnItsInfoInTheReadingHub() {
        start()
        tap(tile(517))
        assertTrue(top is BeginReadingFragment)
        assertEquals(517, activity.readingViewModel.deck.deckId)
        // A deck that is not downloaded opens on its info screen.
        assertEquals(ScreenType.DECK_INFO_SCREEN, activity.readingViewModel.screenRoot)
        val deckName = activity.binding.secondaryText
        // The header shows the deck name only while the deck page is open, and back hides it
        // again.
        assertTrue(deckName.isShown)
        tap(activity.binding.ivBackContainer)
        assertTrue(top == null && !deckName.isShown)
    }

    @Test
    fun aDownloadedDeckOpensOnItsSpreads() {
        serveDeck(517)
        start()
        openDownloadedDeck(517)
        // Opening a downloaded deck finds its cards complete, lands on spread choice and records a
        // last-used time.
        assertTrue(decks.getById(517).downloaded && activity.isCardComplete(517))
        assertEquals(ScreenType.CHOOSE_SPREAD_SCREEN, activity.readingViewModel.screenRoot)
        assertTrue(decks.getById(517).lastUsedDay > 0)
    }
}
