/*
 * Checks a spread's detail screen and what it can do. The screen is reached by serving deck 517's
 * zip, downloading the deck and tapping a spread card among its suggestions. One test takes the
 * spread off the deck's suggestions. Another clones it with one more position and reads the stored
 * custom spread and its positions back. A third opens the reading-steps help from the hub.
 */
package com.zalrenix.android.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mystery.oracles.android.R
import com.zalrenix.android.binding.ChooseSpreadV2Binding
import com.zalrenix.android.ui.home.customSpread.CreateSpreadFragment
import com.zalrenix.android.ui.home.customSpread.SpreadDescriptionFragment
import com.zalrenix.android.ui.home.customSpread.SpreadTabsFragment
import com.zalrenix.android.ui.home.library.SpreadDetailFragment
import com.zalrenix.android.ui.home.readingsteps.HelpFragment
import com.zalrenix.android.ui.reading.deck.DeckReorderFragment
import com.zalrenix.base.ui.common.BindingViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A spread's detail, a custom spread made from it, the reading steps help. */
@RunWith(RobolectricTestRunner::class)
class HomeSpreadsTest : HomeStart() {

    /** Opens the detail of a suggested spread of deck 517 from the hub's spread list. */
    private fun openSuggestedSpread(spreadId: Int): SpreadDetailFragment {
        // The deck's zip has to be in the bucket folder before openDownloadedDeck asks for the
        // download.
        serveDeck(517)
        start()
        openDownloadedDeck(517)
        // The suggested spreads sit in a DeckReorderFragment somewhere below the hub, so all()
        // searches every level of child fragments.
        val suggested = top!!.all().filterIsInstance<DeckReorderFragment>().single()
        val list = recyclerIn(suggested.requireView())!!
        // Waits until this spread's row is bound or the list has any items at all. The position is
        // then looked up by item id over the whole adapter, and first throws if the spread is not
        // among the suggestions.
        settle { list.findViewHolderForItemId(spreadId.toLong()) != null || list.adapter!!.itemCount > 0 }
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemId(it) == spreadId.toLong() }
        // A row that is off screen has no view holder, so the list scrolls to it and waits for it
        // to bind.
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        @Suppress("UNCHECKED_CAST")
        val holder = list.findViewHolderForAdapterPosition(position) as BindingViewHolder<ChooseSpreadV2Binding>
        // Tapping the card picture pushes the spread's detail over home.
        tap(holder.binding.ivSpreadCard)
        return top as SpreadDetailFragment
    }

    @Test
    fun aSpreadsDetailShowsItAndTakesItOffTheDecksSuggestions() {
        val detail = openSuggestedSpread(277)
        assertEquals(app.spreadRepository.getById(277).name, detail.find<TextView>(R.id.tvSpreadName).text.toString())
        assertTrue(detail.find<TextView>(R.id.tvDetail).text.isNotBlank())
        // tvSuggested removes the spread from this deck's suggestions. The write lands after the
        // tap, hence the wait on the repository.
        tap(detail.find(R.id.tvSuggested))
        settle { activity.homeViewModel.deckSuggestedSpreadRepository.getByDeckId(517).none { it.spreadId == 277 } }
        assertFalse(activity.homeViewModel.deckSuggestedSpreadRepository.getByDeckId(517).any { it.spreadId == 277 })
    }

    @Test
    fun aSpreadClonedWithOneMorePositionIsStoredAsACustomSpread() {
        val detail = openSuggestedSpread(277)
        // The original's number of positions, to compare with the clone's.
        val positions = app.spreadInfoRepository.getBySpreadId(277).size
        tap(detail.find(R.id.tvClone))
        val tabs = top as SpreadTabsFragment
        val draw = tabs.childFragmentManager.fragments.filterIsInstance<CreateSpreadFragment>().single()
        // tvMoreCard adds one card to the board, so the clone must store positions + 1.
        tap(draw.find(R.id.tvMoreCard))
        val board = draw.find<View>(R.id.spreadContainer)
        // The My Spreads tab holds the name field and the create button.
        tap(tabs.find(R.id.tvMySpreads))
        val describe = tabs.childFragmentManager.fragments.filterIsInstance<SpreadDescriptionFragment>().single()
        describe.find<EditText>(R.id.edSpreadName).setText("Mine")
        tap(describe.find(R.id.tvCreateSpread))
        val created = app.spreadRepository.getAll().single { it.name == "Mine" }
        // Custom spreads are stored with ids from 1000 up, apart from the built-in ones.
        assertTrue(created.spreadId >= 1000)
        val stored = app.spreadInfoRepository.getBySpreadId(created.spreadId)
        assertEquals(positions + 1, stored.size)
        // The board has room, so the positions are taken from where the cards lie on it.
        assertTrue(board.height > 0 && stored.all { it.iconX in 0..board.width && it.iconY in 0..board.height })
        assertTrue(created.detail.contains("Position 1: "))
    }

    @Test
    fun theReadingStepsHelpListsTheSteps() {
        serveDeck(517)
        start()
        openDownloadedDeck(517)
        // The help button belongs to the activity's layout rather than the hub fragment, so it is
        // looked up on the activity.
        tap(activity.findViewById<View>(R.id.ivHelpContainer)!!)
        val steps = (top as HelpFragment).find<RecyclerView>(R.id.recyclerStep)
        assertTrue(steps.adapter!!.itemCount > 0)
    }
}
