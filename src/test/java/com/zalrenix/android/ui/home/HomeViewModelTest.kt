/*
 * Builds a HomeViewModel by hand over a fresh AppDatabase from DatabaseModule, each repository on
 * its own DAO. It checks three rules the view model keeps in storage: a category's deck order,
 * which decks count as owned for the card of the day, and custom spreads stored and deleted
 * together with their positions. Its calls return before their writes are done, so tests settle,
 * then reload, before reading results. The plain Application in @Config keeps the app's own
 * application class from starting.
 */
package com.zalrenix.android.ui.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cache.category.CategoryRepository
import app.cache.comment.CommentRepository
import app.cache.deck.DeckRepository
import app.cache.deckcategory.DeckCategoryRepository
import app.cache.decksuggestedspread.DeckSuggestedSpreadRepository
import app.cache.history.HistoryRepository
import app.cache.historycard.HistoryCardRepository
import app.cache.spread.SpreadRepository
import app.prefs.PreferenceStore
import app.spread.data.SpreadInfoRepository
import com.zalrenix.android.local.AppDatabase
import com.zalrenix.android.local.DatabaseModule
import com.zalrenix.base.entity.DeckCategory
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the home screens rest on, through HomeViewModel over the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var vm: HomeViewModel

    @Before
    fun setUp() {
        // A new database for each test, closed in tearDown.
        db = DatabaseModule().provideDatabase(app)
        vm = HomeViewModel(
            SpreadRepository(db.getSpreadDao()), HistoryRepository(db.getHistoryDao(), db.getHistoryCardDao()),
            HistoryCardRepository(db.getHistoryCardDao()), CommentRepository(db.getCommentDao()),
            SpreadInfoRepository(db.getSpreadIconInfoDao()), DeckRepository(db.getDeckDao()),
            CategoryRepository(db.getCategoryDao()), DeckCategoryRepository(db.getDeckCategoryDao()),
            DeckSuggestedSpreadRepository(db.getDeckSuggestedSpreadDao()), PreferenceStore(app), SavedStateHandle()
        )
    }

    @After
    fun tearDown() = db.close()

    /** Runs the view model's coroutines: IO on its threads, the rest on the main looper. */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            // idle() runs what is due without moving the clock. Like HomeStart's settle, it ends
            // quietly after 100 rounds when done() never holds.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The two decks these tests place, in the order a category shows them. */
    private fun placed(categoryId: Int) =
        vm.categories.value!!.first { it.categoryId == categoryId }.decks.map { it.deckId }.filter { it == 511 || it == 517 }

    private fun reload() {
        // Cleared first, so the wait below sees the fetched value rather than the one from before.
        vm.categories.value = null
        vm.fetchDecks()
        settle { vm.categories.value != null }
    }

    @Test
    fun aCategoryHoldsItsDecksInTheOrderItsPositionsGive() {
        reload()
        val category = vm.createTemporaryCategory()
        // 517 gets position 0 and 511 gets position 1, yet the category lists 511 first, as the
        // assert below shows: the higher position comes first.
        vm.addDeckCategory(DeckCategory(deckId = 517, categoryId = category.categoryId, position = 0))
        vm.addDeckCategory(DeckCategory(deckId = 511, categoryId = category.categoryId, position = 1))
        // The rename is stored through updateCategory and read back after a reload.
        category.name = "Mine"
        vm.updateCategory(category)
        settle()
        reload()
        assertEquals("Mine", vm.categories.value!!.first { it.categoryId == category.categoryId }.name)
        assertEquals(listOf(511, 517), placed(category.categoryId))

        // Reordered (positions swapped), then one deck taken out.
        vm.updateDeckCategory(category.categoryId, 517, 1)
        // After the swap, 517 holds 1 and 511 holds 0, so the order turns to 517, then 511.
        vm.updateDeckCategory(category.categoryId, 511, 0)
        settle()
        reload()
        assertEquals(listOf(517, 511), placed(category.categoryId))
        // Removing 511's link leaves 517 alone in the category.
        vm.deleteDeckCategory(category.categoryId, 511)
        settle()
        reload()
        assertEquals(listOf(517), placed(category.categoryId))

        // Deleting the category also removes its deck links, which are checked straight in the
        // repository.
        vm.deleteCategoryAsync(category.categoryId)
        settle()
        assertTrue(DeckCategoryRepository(db.getDeckCategoryDao()).getByCategoryId(category.categoryId).isEmpty())
    }

    @Test
    fun theCardOfTheDayIsDrawnFromDownloadedDecksMarkedForIt() {
        // 511 is marked but not downloaded. 998 is marked and downloaded yet must not appear
        // either, so 517 alone is expected back.
        for (deckId in listOf(517, 511, 998)) vm.updateDeckCardOfTheDay(deckId, true)
        for (deckId in listOf(517, 998)) vm.updateDeckDownloaded(deckId, true)
        settle()
        reload()
        assertEquals(listOf(517), vm.getOwnedDecks().map { it.deckId })
    }

    @Test
    fun aCustomSpreadIsStoredWithItsPositionsAndDeletedWithThem() {
        val icons = listOf(SpreadInfo(iconId = 5000, iconX = 3, iconY = 4, iconIndex = 0, iconName = "Past", spreadId = 1000),
            SpreadInfo(iconId = 5001, iconX = 40, iconY = 4, iconIndex = 1, iconName = "Future", spreadId = 1000))
        // createSpread stores currentSpread with its icons and calls back when done, and the wait
        // ends on that callback.
        vm.currentSpread = Spread(spreadId = 1000, name = "Mine", icons = icons)
        var created = false
        vm.createSpread { created = true }
        settle { created }
        // The positions read back equal the ones given, ids and coordinates included, and in the
        // same order.
        assertEquals(icons, SpreadInfoRepository(db.getSpreadIconInfoDao()).getBySpreadId(1000))

        var deleted = false
        // The spread is read back through the view model, then deleted with its positions, and the
        // callback ends the wait.
        vm.deleteSpread(vm.getSpreadById(1000)) { deleted = true }
        settle { deleted }
        assertEquals(0, SpreadRepository(db.getSpreadDao()).getAll().count { it.spreadId == 1000 })
        assertTrue(SpreadInfoRepository(db.getSpreadIconInfoDao()).getBySpreadId(1000).isEmpty())
    }
}
