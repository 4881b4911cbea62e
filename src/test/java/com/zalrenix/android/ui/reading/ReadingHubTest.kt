package com.zalrenix.android.ui.reading

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.ui.reading.begin.BeginReadingFragment
import com.zalrenix.android.ui.reading.begin.ScreenType
import com.zalrenix.android.ui.reading.deck.DeckReorderFragment
import com.zalrenix.android.ui.reading.deck.ReversedDeckFragment
import com.zalrenix.android.ui.reading.deck.UprightDeckFragment
import com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment
import com.zalrenix.android.ui.reading.gallery.GalleryFragment
import com.zalrenix.android.ui.reading.reader.CardSettingFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** R1-R5, R13, R14: a deck's reading hub, from the home screen through its own screens. */
@RunWith(RobolectricTestRunner::class)
class ReadingHubTest : HomeStart() {
    private val hub get() = top as BeginReadingFragment
    private val reading get() = activity.readingViewModel

    private fun Fragment.all(): List<Fragment> =
        childFragmentManager.fragments + childFragmentManager.fragments.flatMap { it.all() }

    private inline fun <reified T : Fragment> shown(): T = top!!.all().filterIsInstance<T>().single()

    /** Deck 517 downloaded and its hub open on its spreads. */
    private fun openHub() {
        serveDeck(517)
        start()
        openDownloadedDeck(517)
    }

    @Test
    fun theHubsTabsTurnItsPagesAndKeepTheScreen() {
        openHub()
        val pager = hub.find<ViewPager2>(R.id.beginReadingViewPager)
        tap(hub.find(R.id.ivGallery))
        assertEquals(ScreenType.GALLERY_SCREEN, reading.screenRoot)
        assertTrue(shown<GalleryFragment>().isResumed)
        tap(hub.find(R.id.ivCardSetting))
        assertEquals(ScreenType.CARD_SETTING, reading.screenRoot)
        assertTrue(shown<CardSettingFragment>().isResumed)
        tap(hub.find(R.id.ivDeckInfo))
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
        val files = File(getCardDataDir(activity), "Card_517")
        assertTrue(files.exists())
        tap(info.find(R.id.ivDeleteDeck))
        settle { !app.deckRepository.getById(517).downloaded }
        assertFalse(app.deckRepository.getById(517).downloaded)
        assertFalse(files.exists())
        assertTrue(info.find<View>(R.id.tvDownload).isShown)
    }

    /** A long press on one row dragged onto another, as a finger does it. */
    private fun drag(list: RecyclerView, from: View, to: View) {
        val down = SystemClock.uptimeMillis()
        fun at(action: Int, x: Float, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        at(MotionEvent.ACTION_DOWN, from.left + from.width / 2f, from.top + from.height / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        for (step in 1..10) {
            at(MotionEvent.ACTION_MOVE, from.left + from.width / 2f + (to.left - from.left) * step / 10f,
                from.top + from.height / 2f + (to.top - from.top) * step / 10f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        at(MotionEvent.ACTION_UP, to.left + to.width / 2f, to.top + to.height / 2f)
        settle()
    }

    @Test
    fun theSpreadTabsListTheirSpreadsAndADragReordersTheSuggestedOnes() {
        openHub()
        val suggested = shown<DeckReorderFragment>().find<RecyclerView>(R.id.recyclerView)
        settle { suggested.childCount > 1 }
        val stored = { activity.homeViewModel.deckSuggestedSpreadRepository.getByDeckId(517).associate { it.spreadId to it.suggestedPosition } }
        val before = stored()
        // The deck's suggestions in their stored order (spreads 1-3 are not in the asset database).
        val known = activity.homeViewModel.spreads.value!!.map { it.spreadId }
        assertEquals(before.keys.filter { it in known },
            (0 until suggested.adapter!!.itemCount).map { suggested.adapter!!.getItemId(it).toInt() })
        val first = suggested.getChildItemId(suggested.getChildAt(0)).toInt()
        val second = suggested.getChildItemId(suggested.getChildAt(1)).toInt()
        drag(suggested, suggested.getChildAt(0), suggested.getChildAt(1))
        settle { stored()[first] == before[second] }
        assertEquals(before[second] to before[first], stored()[first] to stored()[second])

        val chooser = shown<com.zalrenix.android.ui.reading.spreads.ChooseSpreadFragment>()
        tap(chooser.find(R.id.tvAllSpread))
        val all = shown<UprightDeckFragment>().find<RecyclerView>(R.id.recyclerView)
        settle { all.adapter!!.itemCount > 0 }
        assertEquals(app.spreadRepository.getAll().count { !it.isCustom }, all.adapter!!.itemCount)
        tap(chooser.find(R.id.tvCustomSpread))
        assertEquals(2, reading.chooseSpreadTabPosition)
        assertTrue(shown<ReversedDeckFragment>().find<View>(R.id.ivCustomEmpty).isShown)
    }
}
