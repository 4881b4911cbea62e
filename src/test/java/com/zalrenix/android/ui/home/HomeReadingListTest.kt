/*
 * Drives the home screen by taps to check the reading list. A History row is inserted straight
 * into the repository before the third footer tab opens, so the list loads with it. The first test
 * checks that the row's bookmark and delete buttons change the stored row. The second checks that
 * a saved reading's spread picture keeps a transparent margin on every side. Results are read back
 * through app's repositories, not from the screen alone.
 */
package com.zalrenix.android.ui.home

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.home.readingList.ReadingListAdapter
import com.zalrenix.android.ui.home.readingList.ReadingListFragment
import com.zalrenix.android.ui.home.readingList.details.RecentlyViewedHistoryFragment
import com.zalrenix.android.ui.home.readingList.saved.SavedHistoryFragment
import com.zalrenix.base.entity.History
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The reading list tab, a reading's bookmark and its deletion. */
@RunWith(RobolectricTestRunner::class)
class HomeReadingListTest : HomeStart() {

    @Test
    fun aReadingIsBookmarkedAndDeletedFromTheList() {
        start()
        // insert returns the new row id as a Long. It is narrowed to Int for getById and widened
        // again for findViewHolderForItemId, which finds a row only when the adapter reports
        // stable ids.
        val id = app.historyRepository.insert(History(deckId = 517, spreadId = 277, question = "Q?",
            datetimeJson = History.buildDatetimeJson("12 Jan 2024, 10:00", 0L))).toInt()
        tapFooter(R.id.ivFooterThree)
        val tab = page<ReadingListFragment>()
        tap(tab.find(R.id.tvRecentlyViewed))
        val recent = tab.childFragmentManager.fragments.filterIsInstance<RecentlyViewedHistoryFragment>().single()
        val list = recent.find<RecyclerView>(R.id.rvHistory)
        // The list fills asynchronously, so the looper runs until this id's row is bound. settle
        // gives up quietly after its 100 rounds, and the !! below then fails instead.
        settle { list.findViewHolderForItemId(id.toLong()) != null }
        val row = list.findViewHolderForItemId(id.toLong())!!.itemView
        // The row holds its cover and its lines whole, down to the date.
        val data = row.findViewById<ViewGroup>(R.id.layout_data)!!
        assertTrue(row.findViewById<View>(R.id.iv_deck)!!.height <= row.findViewById<View>(R.id.layout_temp)!!.height)
        assertTrue(data.getChildAt(data.childCount - 1).bottom <= data.height)

        tap(row.findViewById(R.id.iv_bookmark)!!)
        // The bookmark write does not land within the tap, so the test waits for the stored value
        // to leave 0. It then checks that the value is exactly the ON state.
        settle { app.historyRepository.getById(id)!!.bookmark != 0 }
        assertEquals(History.BookmarkState.STATE_BOOKMARK_ON.getValue(), app.historyRepository.getById(id)!!.bookmark)

        // Delete asks for confirmation first. Pressing the positive button of the newest
        // AlertDialog confirms it, and only then does the row leave the repository.
        tap(row.findViewById(R.id.iv_delete)!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { app.historyRepository.getById(id) == null }
        assertEquals(null, app.historyRepository.getById(id))
        // One more settle lets the adapter receive the list without the deleted row before its
        // items are searched.
        settle()
        assertTrue((list.adapter as ReadingListAdapter).items.none { it.historyId == id })
    }

    /** A saved reading's row draws the tallest spread that ships (252, 95 x 324 units) whole, inside its canvas. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun aReadingsRowDrawsItsWholeSpread() {
        start()
        // Stored as already bookmarked, so it belongs in the saved list. Unlike the first test, id
        // stays a Long here.
        val id = app.historyRepository.insert(History(deckId = 506, spreadId = 252, question = "Q?",
            bookmark = History.BookmarkState.STATE_BOOKMARK_ON.getValue(),
            datetimeJson = History.buildDatetimeJson("12 Jan 2024, 10:00", 0L)))
        tapFooter(R.id.ivFooterThree)
        val list = page<ReadingListFragment>().childFragmentManager.fragments.filterIsInstance<SavedHistoryFragment>().single()
            .find<RecyclerView>(R.id.rvHistory)
        settle { list.findViewHolderForItemId(id) != null }
        val spread = list.findViewHolderForItemId(id)!!.itemView.findViewById<ImageView>(R.id.iv_spread)!!
        settle { spread.drawable != null }
        // While loading, the image may still be a TransitionDrawable fading in, whose layer 1 is
        // the final bitmap. Otherwise the drawable itself is the bitmap.
        val drawn = spread.drawable.let { ((it as? TransitionDrawable)?.getDrawable(1) ?: it) as BitmapDrawable }.bitmap
        // A column counts as drawn when any of its pixels has alpha above 128 of 255, and rows
        // likewise. For example, a 200-wide bitmap painted in columns 3 to 196 gives drawnX from 3
        // to 196.
        val drawnX = (0 until drawn.width).filter { x -> (0 until drawn.height).any { Color.alpha(drawn.getPixel(x, it)) > 128 } }
        val drawnY = (0 until drawn.height).filter { y -> (0 until drawn.width).any { Color.alpha(drawn.getPixel(it, y)) > 128 } }
        // Each drawn span must stop short of the bitmap's edge pixels (first above 0, last below
        // size - 1), so no part of the spread touches the canvas border. If nothing is drawn at
        // all, first() throws.
        assertTrue(drawnX.first() > 0 && drawnX.last() < drawn.width - 1 && drawnY.first() > 0 && drawnY.last() < drawn.height - 1)
    }
}
