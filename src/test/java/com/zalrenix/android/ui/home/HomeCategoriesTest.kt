/*
 * Drives the Categories tab, a category's detail page and the category editor on Robolectric, and
 * checks the category and deck-category repositories behind them. check ticks a deck in the editor
 * by finding its adapter position, scrolling there and tapping its checkbox once the holder
 * exists. create makes a category on the tab with 517 ticked and returns the id the home view
 * model gave it when the editor opened. Leaving the editor with back stores the category, so every
 * check reads the repositories only after onBackPressed and settle.
 */
package com.zalrenix.android.ui.home

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.mystery.oracles.android.R
import com.zalrenix.android.ui.home.categoryedit.CategoryEditFragment
import com.zalrenix.android.ui.home.categoryedit.DeckSelectionAdapter
import com.zalrenix.android.ui.home.decks.DeckAdapter
import com.zalrenix.android.ui.home.detail.CategoryAdapter
import com.zalrenix.android.ui.home.detail.CategoryFragment
import com.zalrenix.android.ui.home.list.CategoryDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Categories tab, a category's decks, editing a category. */
@RunWith(RobolectricTestRunner::class)
class HomeCategoriesTest : HomeStart() {

    private fun check(edit: CategoryEditFragment, deckId: Int) {
        val list = edit.find<RecyclerView>(R.id.rvDecks)
        // A deck missing from the list gives -1, and no holder is ever found for it.
        val position = (list.adapter as DeckSelectionAdapter).items.indexOfFirst { it.deckId == deckId }
        // Rows off screen have no holder, so the list scrolls first.
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.cbDeck)!!)
    }

    @Test
    fun theDefaultCategoriesListTheirDecksAndANewCategoryOnlyTheDecksPutInIt() {
        start()
        tapFooter(R.id.ivFooterTwo)
        val tab = page<CategoryFragment>()
        // The default categories of the database asset, each with the decks the migrations link to it.
        val rows = tab.find<RecyclerView>(R.id.rvCategory)
        settle { rows.adapter!!.itemCount > 0 }
        // The asset's categories appear as ids 16 down to 0 with 13 absent, in that order.
        assertEquals((16 downTo 0).filter { it != 13 }, (rows.adapter as CategoryAdapter).items.map { it.categoryId })
        rows.scrollToPosition(14)
        // Id 1 is the fifteenth of the sixteen rows, so it comes into view only after the scroll.
        settle { rows.findViewHolderForItemId(1) != null }
        // The name shows the number of its decks in brackets.
        assertEquals("Favorites(1)", rows.findViewHolderForItemId(1)!!.itemView.findViewById<TextView>(R.id.tvCategoryName)!!.text.toString())

        tap(tab.find(R.id.ivCreateCategory))
        val edit = top as CategoryEditFragment
        // Read as soon as the editor opens, before anything is stored, and reused for the checks
        // below.
        val categoryId = activity.homeViewModel.categoryId
        check(edit, 517)
        check(edit, 511)
        edit.find<EditText>(R.id.tvCategoryName).setText("Mine")
        activity.onBackPressed()
        settle()

        val vm = activity.homeViewModel
        // The name typed before back is the one stored.
        assertEquals("Mine", vm.categoryRepository.getById(categoryId).name)
        // Exactly the two ticked decks are linked, compared as a set.
        assertEquals(setOf(517, 511), vm.deckCategoryRepository.getByCategoryId(categoryId).map { it.deckId }.toSet())

        // The tab lists the category; its title opens the detail with the same decks.
        rows.scrollToPosition(0)
        settle { rows.findViewHolderForItemId(categoryId.toLong()) != null }
        // The tap goes on the title view; the test relies on that view opening the detail page.
        tap(rows.findViewHolderForItemId(categoryId.toLong())!!.itemView.findViewById(R.id.tvCategoryName)!!)
        val detail = top as CategoryDetailFragment
        val decks = (detail.find<RecyclerView>(R.id.rvDecks).adapter as DeckAdapter).items.map { it.deckId }
        assertEquals(setOf(517, 511), decks.toSet())
    }

    /** A category made on the tab with deck 517 in it; its id. */
    private fun create(): Int {
        tap(page<CategoryFragment>().find(R.id.ivCreateCategory))
        val categoryId = activity.homeViewModel.categoryId
        check(top as CategoryEditFragment, 517)
        activity.onBackPressed()
        settle()
        return categoryId
    }

    @Test
    fun oneDeletedFromItsDetailLeavesTheTabAndTheDatabaseAndTheNextKeepsItsPlaceOverARestart() {
        start()
        tapFooter(R.id.ivFooterTwo)
        val first = create()
        val second = create()
        val rows = page<CategoryFragment>().find<RecyclerView>(R.id.rvCategory)
        settle { rows.findViewHolderForItemId(first.toLong()) != null }
        tap(rows.findViewHolderForItemId(first.toLong())!!.itemView.findViewById(R.id.tvCategoryName)!!)
        tap((top as CategoryDetailFragment).find(R.id.ivEdit))
        tap((top as CategoryEditFragment).find(R.id.ivDeleteCategory))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The delete closes both the editor and the detail page, leaving no fragment on top.
        assertTrue(top == null)
        assertTrue(activity.homeViewModel.categoryRepository.getAll().none { it.categoryId == first })
        assertTrue(activity.homeViewModel.deckCategoryRepository.getByCategoryId(first).isEmpty())
        assertTrue((rows.adapter as CategoryAdapter).items.none { it.categoryId == first })

        // The next one takes the place the count gives, the second's, and heads the tab as before a restart.
        val third = create()
        // Starting again builds the tab anew from the database.
        start()
        tapFooter(R.id.ivFooterTwo)
        val again = page<CategoryFragment>().find<RecyclerView>(R.id.rvCategory)
        settle { again.adapter!!.itemCount > 0 }
        // third heads the list with second after it, so the deleted first leaves no gap in the
        // order.
        assertEquals(listOf(third, second), (again.adapter as CategoryAdapter).items.map { it.categoryId }.take(2))
    }
}
