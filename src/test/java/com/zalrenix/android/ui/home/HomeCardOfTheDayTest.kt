/*
 * Exercises the card-of-the-day and special-deck settings through the home UI using HomeStart's
 * helpers, and asserts on the deck repository. Each test serves deck 517, opens a settings screen
 * and downloads the deck from its row with download. It then taps the row's switch or the float
 * button and waits on the stored state. row looks rows up by stable item id equal to the deck id
 * and keeps settling until that row is bound, so the lists must report stable ids for these
 * helpers to find anything.
 */
package com.zalrenix.android.ui.home

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.home.apps.SettingsFragment
import com.zalrenix.android.ui.home.cardoftheday.SettingCardOfTheDayFragment
import com.zalrenix.android.ui.home.deck.SpecialDeckFragment
import com.zalrenix.android.ui.home.decks.DecksFragment
import com.zalrenix.android.ui.reading.overview.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Card-of-the-day settings, the daily card draw, special-deck settings. */
@RunWith(RobolectricTestRunner::class)
class HomeCardOfTheDayTest : HomeStart() {
    /**
     * A getter, so app is read again on every use.
     */
    private val decks get() = app.deckRepository

    private fun row(screen: Fragment, listId: Int, deckId: Int): View {
        val list = screen.find<RecyclerView>(listId)
        // The holder is matched by the adapter's stable id, here the deck id as a long; settle
        // runs the looper until that row is bound.
        settle { list.findViewHolderForItemId(deckId.toLong()) != null }
        return list.findViewHolderForItemId(deckId.toLong())!!.itemView
    }

    /** The row's download label, then the download itself, from the Storage stand-in. */
    private fun download(screen: Fragment, listId: Int, deckId: Int) {
        // The download starts from the row's tvWatchVideoAd label.
        tap(row(screen, listId, deckId).findViewById(R.id.tvWatchVideoAd)!!)
        settle { decks.getById(deckId).downloaded }
    }

    /**
     * The switch sits inside the row's switch_on_off container; !! throws if either lookup fails.
     */
    private fun switchOf(screen: Fragment, listId: Int, deckId: Int): SwitchCompat =
        row(screen, listId, deckId).findViewById<View>(R.id.switch_on_off)!!.findViewById(R.id.switch_view)!!

    @Test
    fun aDeckDownloadedHereJoinsTheCardOfTheDayUntilSwitchedOff() {
        serveDeck(517)
        start()
        tapFooter(R.id.ivFooterFour)
        tap(page<SettingsFragment>().find(R.id.layoutSettingCardOfTheDay))
        val screen = top as SettingCardOfTheDayFragment
        download(screen, R.id.rvSettingCardOfTheDay, 517)
        // A download started from this screen turns the deck's card-of-the-day flag on with no
        // further tap.
        assertTrue(decks.getById(517).isCardOfTheDay)
        // Lets the list rebind after the download before its switch is tapped.
        settle()
        tap(switchOf(screen, R.id.rvSettingCardOfTheDay, 517))
        settle { !decks.getById(517).isCardOfTheDay }
        assertFalse(decks.getById(517).isCardOfTheDay)
    }

    @Test
    fun theDailyCardIsDrawnOnceADay() {
        serveDeck(517)
        start()
        val float = { page<DecksFragment>().find<View>(R.id.layoutFloatButton) }
        // While no deck is downloaded, the float button opens these settings; after the download,
        // the same button draws a card.
        tap(float())
        val settings = top as SettingCardOfTheDayFragment
        download(settings, R.id.rvSettingCardOfTheDay, 517)
        activity.onBackPressed()
        settle()

        tap(float())
        assertTrue(top is ResultFragment)
        val drawn = app.historyRepository.getAll()
        // The first draw stores exactly one history row, for deck 517.
        assertEquals(listOf(517), drawn.map { it.deckId })
        activity.onBackPressed()
        settle()
        // Home again, the countdown to the next card shows clear of the footer.
        val hour = activity.findViewById<View>(R.id.tvHour)!!
        // The top edge of a view in window coordinates.
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The countdown's bottom edge must not reach below the footer's top edge.
        assertTrue(hour.isShown && y(hour) + hour.height <= y(activity.findViewById(R.id.layoutFooterTabMenu)!!))
        tap(float())
        assertTrue(top is ResultFragment)
        // A second tap on the same day adds no history row and shows the stored reading again,
        // which the view model now holds.
        assertEquals(drawn, app.historyRepository.getAll())
        assertEquals(drawn.single().historyId, activity.readingViewModel.history?.historyId)
    }

    @Test
    fun aDownloadedDeckIsSwitchedIntoTheSpecialDeck() {
        serveDeck(517)
        start()
        // While no deck is in it, the special deck's tile opens these settings too.
        tap(tile(999))
        assertTrue(top is SpecialDeckFragment)
        activity.onBackPressed()
        settle()
        tapFooter(R.id.ivFooterFour)
        tap(page<SettingsFragment>().find(R.id.layoutSpecialDeck))
        // Reached through Settings this time, after back has closed the screen the tile opened.
        val screen = top as SpecialDeckFragment
        download(screen, R.id.lvSettingSpecialDeck, 517)
        settle()
        tap(switchOf(screen, R.id.lvSettingSpecialDeck, 517))
        // The switch sets the special flag on the deck.
        settle { decks.getById(517).isSpecial }
        assertTrue(decks.getById(517).isSpecial)
    }
}
