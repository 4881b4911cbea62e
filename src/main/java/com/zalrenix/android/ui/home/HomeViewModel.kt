/*
 * Backs the home screen: it loads spreads, decks, categories and reading histories from the
 * repositories into LiveData lists, and it pushes deck, category and spread edits back to storage.
 * Most work is launched on the view model's coroutineContext, with repository calls wrapped in
 * withContext(Dispatchers.IO) and the results assigned back on the launching context. UI position
 * state lives in properties whose setters mirror each value into the SavedStateHandle, and init
 * reads those values back. fetchDecks always ends by calling loadCategories, which can call
 * fetchDecks once more when needFetchDecksWhenGotCategories is set. startCountdown runs a timer to
 * the end of the current day and feeds the timer observable fields.
 */
package com.zalrenix.android.ui.home

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrenix.android.base.BaseViewModel
import com.zalrenix.android.base.SingleEventLiveData
import com.zalrenix.android.events.SpreadCreatedEvent
import com.zalrenix.android.timer.CountdownTimer
import com.zalrenix.android.ui.Screen
import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.Category
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.DeckCategory
import com.zalrenix.base.entity.DrawFrom
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.prefs.PreferenceStore
import app.cache.category.CategoryRepository
import app.cache.comment.CommentRepository
import app.cache.deck.DeckRepository
import app.cache.deckcategory.DeckCategoryRepository
import app.cache.decksuggestedspread.DeckSuggestedSpreadRepository
import app.cache.history.HistoryRepository
import app.cache.historycard.HistoryCardRepository
import app.cache.spread.SpreadRepository
import app.spread.data.SpreadInfoRepository
import app.util.DateUtils
import app.util.SingleUseValue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Random
import org.greenrobot.eventbus.EventBus

/**
 * Internal repositories are reachable from the helper functions, such as FetchSpreadsDeferred and
 * CreateSpreadAction, that receive this view model as an argument; the SavedStateHandle holds the
 * restorable UI state.
 */
class HomeViewModel @Inject constructor(
        internal val spreadRepository: SpreadRepository,
        internal val historyRepository: HistoryRepository,
        private val historyCardRepository: HistoryCardRepository,
        private val commentRepository: CommentRepository,
        internal val spreadInfoRepository: SpreadInfoRepository,
        internal val deckRepository: DeckRepository,
        internal val categoryRepository: CategoryRepository,
        internal val deckCategoryRepository: DeckCategoryRepository,
        internal val deckSuggestedSpreadRepository: DeckSuggestedSpreadRepository,
        private val appPreferences: PreferenceStore,
        private val handle: SavedStateHandle) : BaseViewModel() {

    /**
     * Each setter in this group stores the new value and writes it to the handle under its own
     * key, so init can restore it after the process is recreated; a plain field write would be
     * lost.
     */
    var pagePosition = 0
        set(value) {
            field = value
            handle.set(KEY_CURRENT_PAGE_POSITION, value)
        }

    var spreadsTab = 0
        set(value) {
            field = value
            handle.set(KEY_CURRENT_SPREADS_TAB, value)
        }

    var readingListTab = 0
        set(value) {
            field = value
            handle.set(KEY_CURRENT_READING_LIST_TAB, value)
        }

    var customSpreadTab = 0
        set(value) {
            field = value
            handle.set(KEY_CURRENT_CUSTOM_SPREAD_TAB, value)
        }

    var decksTab = -1
        set(value) {
            field = value
            handle.set(KEY_CURRENT_DECKS_TAB, value)
        }

    var categoryId = 0
        set(value) {
            field = value
            handle.set(KEY_CURRENT_CATEGORY_ID, value)
        }

    /**
     * Only the deckId goes into the handle, with -1 for null; init turns that id back into a Deck.
     */
    var deckForSeeFullContent: Deck? = null
        set(value) {
            field = value
            handle.set(KEY_DECK_FOR_SEE_FULL_CONTENT_ID, value?.deckId ?: -1)
        }


    var screen = Screen.HOME
        set(value) {
            field = value
            handle.set(KEY_CURRENT_SCREEN, value)
        }

    /**
     * The Random instance itself is written to the handle, not a seed or an id.
     */
    var random: Random? = null
        set(value) {
            field = value
            handle.set(KEY_RANDOM_FOR_CARD_OF_THE_DAY_ID, value)
        }

    var selectedLanguageCode = ""
        set(value) {
            field = value
            handle.set(KEY_SELECTED_LANGUAGE_CODE_TEMO, value)
        }

    var needFetchDecksWhenGotCategories = false
        set(value) {
            field = value
            handle.set(KEY_IS_NEED_FETCH_DECKS_WHEN_GOT_CATEGORIES, value)
        }

    /**
     * Stays uninitialised until setSpreadDetail runs or init restores a saved id, so reading it
     * earlier throws.
     */
    private lateinit var spreadDetail: Spread

    var isBillingSubscribed = false
    var selectedHistory: History? = null
    /**
     * Draft of the spread being built; it has no initializer because init always fills it, from
     * the stored draft or with an empty Spread.
     */
    var currentSpread: Spread
    /**
     * These lists are often changed in place through value?.add and value?.remove without a new
     * value being set, so observers hear only of changes that reassign value.
     */
    val decks = MutableLiveData<MutableList<Deck>>()
    val spreads = MutableLiveData<MutableList<Spread>>()
    val categories = MutableLiveData<MutableList<Category>>()
    val histories = MutableLiveData<MutableList<History>>()
    val isDecksLoading = SingleEventLiveData<Boolean>()
    val isSpreadsLoading = SingleEventLiveData<Boolean>()
    val isHistoriesLoading = MutableLiveData<Boolean>()
    val isDeckUnlocking = SingleEventLiveData<Boolean>()
    val deletedHistory = SingleEventLiveData<History>()
    val deckCreated = SingleEventLiveData<Boolean>()
    /**
     * The purchase list is wrapped in SingleUseValue and exposed only as read-only LiveData.
     */
    private val _purchases = MutableLiveData<SingleUseValue<List<String>>>()
    val purchases: LiveData<SingleUseValue<List<String>>>
        get() = _purchases
    val selectedDeck = SingleEventLiveData<Deck>()
    /**
     * Written by the startCountdown listener as zero-padded two-digit strings.
     */
    val timerHours = ObservableField<String>("")
    val timerMinutes = ObservableField<String>("")
    val timerSeconds = ObservableField<String>("")
    val deckTitle = ObservableField<String>("")
    val isTimerVisible = ObservableField<Boolean>(false)
    val spreadTitle = ObservableField<String>("")
    val spreadSubtitle = ObservableField<String>("")
    val spreadNote = ObservableField<String>("")
    val isSpreadDetailVisible = ObservableField<Boolean>(false)
    val categoryName = ObservableField<String>("")
    val isFullScreenCards = ObservableField<Boolean>(false)
    val appUpdateInfo = MutableLiveData<AppUpdateInfo>()
    val isUpdateAvailable = MutableLiveData<Boolean>()
    val isCountdownActive = SingleEventLiveData<Boolean>()

    /**
     * Spreads start loading first; every assignment below goes through its setter, so each
     * restored value is also written back to the handle.
     */
    init {
        fetchSpreads()
        pagePosition = handle.get(KEY_CURRENT_PAGE_POSITION) ?: 0
        screen = handle.get(KEY_CURRENT_SCREEN) ?: Screen.HOME
        decksTab = handle.get(KEY_CURRENT_DECKS_TAB) ?: -1
        spreadsTab = handle.get(KEY_CURRENT_SPREADS_TAB) ?: 0
        readingListTab = handle.get(KEY_CURRENT_READING_LIST_TAB) ?: 0
        customSpreadTab = handle.get(KEY_CURRENT_CUSTOM_SPREAD_TAB) ?: 0

        // Only a positive saved id is looked up, and only among decks already held in decks; if
        // that list is null or empty, deckForSeeFullContent stays null.
        val deckForSeeFullContentId = handle.get<Int>(KEY_DECK_FOR_SEE_FULL_CONTENT_ID)
                ?: -1
        if (deckForSeeFullContentId > 0) {
            val allDecks = decks.value
            if (!allDecks.isNullOrEmpty()) {
                deckForSeeFullContent = allDecks.firstOrNull { it.deckId == deckForSeeFullContentId }
            }
        }

        random = handle.get(KEY_RANDOM_FOR_CARD_OF_THE_DAY_ID)
        selectedLanguageCode = handle.get(KEY_SELECTED_LANGUAGE_CODE_TEMO) ?: ""
        needFetchDecksWhenGotCategories = handle.get(KEY_IS_NEED_FETCH_DECKS_WHEN_GOT_CATEGORIES)
                ?: false
        categoryId = handle.get(KEY_CURRENT_CATEGORY_ID) ?: 0

        // A missing key gives -1, which skips the restore and leaves spreadDetail uninitialised.
        val specificSpreadId = handle.get<Int>(KEY_SPREAD_DETAIL_ID) ?: -1
        if (specificSpreadId >= 0) spreadDetail = getSpreadById(specificSpreadId)

        // Falls back to a fresh Spread when the preference store returns no draft.
        currentSpread = appPreferences.getCreateSpreadDraft() ?: Spread()
    }

    /**
     * Runs synchronously on the caller's thread and attaches the spread's SpreadInfo rows as its
     * icons before returning.
     */
    fun getSpreadById(spreadId: Int): Spread {
        val spread = spreadRepository.getById(spreadId)
        spread.icons = spreadInfoRepository.getSpreadInfos(spreadId)
        return spread
    }

    /**
     * Precondition: setSpreadDetail was called, or init restored an id; otherwise the lateinit
     * read throws.
     */
    fun getSpreadDetail(): Spread = spreadDetail

    /**
     * Saves only spreadId to the handle; init reloads the full spread through getSpreadById.
     */
    fun setSpreadDetail(spreadDetail: Spread) {
        this.spreadDetail = spreadDetail
        handle.set(KEY_SPREAD_DETAIL_ID, spreadDetail.spreadId)
    }

    fun setPurchases(purchases: List<String>) {
        _purchases.value = SingleUseValue(purchases)
    }

    /**
     * Reads through FetchSpreadsDeferred on the IO dispatcher and replaces spreads with a new
     * mutable copy.
     */
    private fun fetchSpreads() {
        CoroutineScope(coroutineContext).launch {
            spreads.value = withContext(Dispatchers.IO) {
                FetchSpreadsDeferred(this@HomeViewModel).toMutableList()
            }
        }
    }


    /**
     * Sets categories first, then fetches decks only when the flag asks for it.
     */
    private fun loadCategories() {
        CoroutineScope(coroutineContext).launch {
            categories.value = withContext(Dispatchers.IO) {
                LoadCategoriesDeferred(this@HomeViewModel).toMutableList()
            }
            if (needFetchDecksWhenGotCategories) {
                fetchDecks()
                // Clearing the flag means the loadCategories call that ends the new fetchDecks
                // will not start another round.
                needFetchDecksWhenGotCategories = false
            }
        }
    }

    /**
     * Loads every deck on IO, then on the launching context drops one id, clears expired special
     * flags, publishes the list and reloads categories.
     */
    fun fetchDecks() {
        CoroutineScope(coroutineContext).launch {
            val allDeck = withContext(Dispatchers.IO) {
                deckRepository.getAll()
            }

            // The deck with id 99 never reaches decks, so none of the getters below can return it.
            val onlyAvailableDeck = allDeck.filter { it.deckId != 99 }
            onlyAvailableDeck.forEach {
                // Expiry is judged by DateUtils using the selected language; a deck that is both
                // expired and special is unmarked in memory and in the repository, and other decks
                // are left as they are.
                if (DateUtils.isExpired(it.expirationDate, appPreferences.getSelectedLanguage())) {
                    if (it.isSpecial) {
                        it.isSpecial = false
                        deckRepository.updateSpecial(it.deckId, false)
                    }
                }
            }
            decks.value = onlyAvailableDeck.toMutableList()
            loadCategories()
        }
    }

    fun fetchHistories() {
        CoroutineScope(coroutineContext).launch {
            histories.value = withContext(Dispatchers.IO) {
                FetchHistoriesDeferred(this@HomeViewModel).toMutableList()
            }
        }
    }

    /**
     * Synchronous: it removes the history row, then its cards and comments by the same id, and
     * does nothing when no history has that id.
     */
    internal fun deleteHistory(historyId: Int) {
        historyRepository.getById(historyId)?.let {
            historyRepository.delete(it)
            historyCardRepository.delete(historyId)
            commentRepository.delete(historyId)
        }
    }

    /**
     * Derives the id from the row count, never below 5000: a count of 12 gives 5000, and a count
     * of 5000 gives 5001.
     */
    fun getNextSpreadInfoId(): Int {
        val count = spreadInfoRepository.count()
        return if (count >= 5_000) count + 1 else 5000
    }

    /**
     * Same rule with a floor of 1000: a count of 999 gives 1000, and a count of 1200 gives 1201.
     */
    fun getNextSpreadId(): Int {
        val count = spreadRepository.count()
        return if (count >= 1_000) count + 1 else 1_000
    }

    fun getDeckById(id: Int): Deck? = deckRepository.getByIdOrNull(id)

    fun getSpreadInfos(spreadId: Int): List<SpreadInfo> = spreadInfoRepository.getSpreadInfos(spreadId)

    /**
     * Returns an empty list before decks is loaded; otherwise it keeps downloaded card-of-the-day
     * decks and leaves out ids 998 and 999.
     */
    fun getOwnedDecks(): List<Deck> {
        val allDecks = decks.value ?: mutableListOf()
        return allDecks
                .filter {
                    it.downloaded
                            && it.isCardOfTheDay
                            && it.deckId != 998
                            && it.deckId != 999
                }
                .toList()
    }

    /**
     * Same filter as getOwnedDecks without the card-of-the-day test.
     */
    fun getDecksExcludingSpecial(): List<Deck> {
        val allDecks = decks.value ?: mutableListOf()
        return allDecks
                .filter {
                    it.downloaded
                            && it.deckId != 998
                            && it.deckId != 999
                }
                .toList()
    }

    /**
     * Synchronous insert; the position is the current in-memory category count, so with 4
     * categories loaded the new one gets position 4, and with none loaded it gets 0.
     */
    fun createTemporaryCategory(): Category {
        val category = Category()
        category.categoryId = categoryRepository.count() + 1
        category.name = "Temporary"
        category.position = categories.value?.size ?: 0
        // The id from count + 1 is only provisional; the id returned by the insert replaces it.
        category.categoryId = categoryRepository.insertReturningId(category).toInt()
        return category
    }

    /**
     * Runs CreateDeckCategory on the view model's context and does not switch to the IO
     * dispatcher.
     */
    fun addDeckCategory(deckCategory: DeckCategory) {
        CoroutineScope(coroutineContext).launch {
            CreateDeckCategory(deckCategory, this@HomeViewModel)
        }
    }

    fun createSpread(onSuccess: () -> Unit) {
        // Captured before launching, so a later reassignment of currentSpread does not change the
        // spread that gets saved and announced.
        val spread = currentSpread
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                CreateSpreadAction(this@HomeViewModel, spread)
            }
            // An in-place add that does nothing if spreads has no value yet; the
            // SpreadCreatedEvent posted next carries the new spread to subscribers.
            spreads.value?.add(spread)
            EventBus.getDefault().post(SpreadCreatedEvent(spread))
            onSuccess()
        }
    }

    /**
     * The database delete runs first; the in-memory list changes only if it holds a category with
     * that id.
     */
    fun deleteCategoryAsync(categoryId: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                DeleteCategoryAction(this@HomeViewModel, categoryId)
            }
            categories.value?.find { it.categoryId == categoryId }?.let {
                categories.value?.remove(it)
                // Set again so its observers hear of it: a detail open on the category closes.
                categories.value = categories.value
            }
        }
    }

    fun deleteDeckCategory(categoryId: Int, deckId: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckCategoryRepository.delete(categoryId, deckId)
            }
        }
    }

    /**
     * A history with a null id skips the database step, but it is still removed from histories and
     * emitted through deletedHistory.
     */
    fun deleteHistoryAsync(history: History) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                history.historyId?.let { deleteHistory(it) }
            }
            histories.value?.remove(history)
            deletedHistory.value = history
        }
    }

    /**
     * Loads the spread's histories on IO, removes the spread from the in-memory list by id, then
     * deletes the histories one at a time.
     */
    fun deleteSpread(spread: Spread, completion: (() -> Unit)?) {
        CoroutineScope(coroutineContext).launch {
            val deletedHistories = withContext(Dispatchers.IO) {
                LoadDeletedSpreadHistories(this@HomeViewModel, spread)
            }
            spreads.value?.find { it.spreadId == spread.spreadId }?.let {
                spreads.value?.remove(it)
            }
            // Histories are handled last to first; each one is deleted on IO, emitted on
            // deletedHistory, and removed from histories by id before the next one starts.
            for (h in deletedHistories.reversed()) {
                withContext(Dispatchers.IO) {
                    h.historyId?.let { deleteHistory(it) }
                }
                deletedHistory.value = h
                histories.value?.removeAll { history ->
                    history.historyId == h.historyId
                }
            }
            // Called only after every history has been handled; a null completion is allowed.
            completion?.invoke()
        }
    }

    /**
     * This and the update methods below are fire-and-forget writes on IO: none of them changes
     * decks or categories in memory, and none reports completion.
     */
    fun unlockDeck(deckId: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.unlock(deckId)
            }
        }
    }

    fun updateAllDeckIsBillingSubscription(isBillingSubscribed: Boolean) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateAllIsBillingSubscription(isBillingSubscribed)
            }
        }
    }

    fun updateCategory(category: Category) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                categoryRepository.update(category)
            }
        }
    }

    fun updateDeckCardOfTheDay(deckId: Int, isCardOfTheDay: Boolean) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateCardOfTheDay(deckId, isCardOfTheDay)
            }
        }
    }

    fun updateDeckCategory(categoryId: Int, deckId: Int, position: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckCategoryRepository.update(categoryId, deckId, position)
            }
        }
    }

    /**
     * Changes the in-memory deck first, so getOwnedDecks and getDecksExcludingSpecial see the new
     * flag at once, then persists it in a coroutine without a dispatcher switch.
     */
    fun updateDeckDownloaded(deckId: Int, isDownloaded: Boolean) {
        decks.value?.forEach {
            if (it.deckId == deckId) it.downloaded = isDownloaded
        }
        CoroutineScope(coroutineContext).launch {
            deckRepository.updateDownloaded(deckId, isDownloaded)
        }
    }

    /**
     * Synchronous; it returns null when either the history or its spread cannot be found, and
     * otherwise sets history.spread before returning it.
     */
    fun getHistoryWithSpread(historyId: Int): History? {
        val history = findHistory(historyId) ?: return null

        var spread = spreads.value?.find { it.spreadId == history.spreadId }
        if (spread == null) {
            spread = spreadRepository.getById(history.spreadId) ?: return null
            spread.icons = spreadInfoRepository.getSpreadInfos(history.spreadId)
        }
        // An in-memory spread may have no icons loaded, so they are filled from the repository
        // here.
        if (spread.icons.isEmpty()) spread.icons = spreadInfoRepository.getSpreadInfos(history.spreadId)

        history.spread = spread
        return history
    }

    private fun findHistory(historyId: Int): History? = historyRepository.getById(historyId)

    /**
     * Only stores lastUsedDay for the deck; it does not touch the timer fields.
     */
    fun onCountdownTick(deckId: Int, lastUsedDay: Long) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateLastUsedDay(deckId, lastUsedDay)
            }
        }
    }

    fun updateDeckPosition(decksId: Int, position: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updatePosition(decksId, position)
            }
        }
    }

    fun updateDeckPositionMyDeck(decksId: Int, position: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updatePositionMyDeck(decksId, position)
            }
        }
    }

    fun updateDeckSpecial(deckId: Int, isSpecial: Boolean) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateSpecial(deckId, isSpecial)
            }
        }
    }

    fun updateDrawFrom(deckId: Int, drawFrom: DrawFrom) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateDrawFrom(deckId, drawFrom)
            }
        }
    }

    fun updateFullScreenCardsShow(deckId: Int, fullScreenCardsShow: CardMode) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateFullScreenCardsShow(deckId, fullScreenCardsShow)
            }
        }
    }

    fun updateIsDrawCardsFaceUp(deckId: Int, isDrawCardsFaceUp: Boolean) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateIsDrawCardsFaceUp(deckId, isDrawCardsFaceUp)
            }
        }
    }

    fun updateIsUseMajorsOnly(deckId: Int, isMajorsOnly: Boolean) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateIsUseMajorsOnly(deckId, isMajorsOnly)
            }
        }
    }

    fun updateSignificator(deckId: Int, significator: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateSignificator(deckId, significator)
            }
        }
    }

    /**
     * Counts down from now to 23:59:59.999 today in the default calendar's time zone; a new
     * CountdownTimer is built on every call.
     */
    fun startCountdown() {
        val calendar = Calendar.getInstance()
        val startAt = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endAt = calendar.timeInMillis
        // For example, starting at 22:30:00.000 gives millis = 5,399,999.
        val millis = endAt - startAt

        val timer = CountdownTimer(millis)
        timer.listener = object : CountdownTimer.Listener {
            private var hours = 0L
            private var hoursInSecond = 0L
            private var minutes = 0L
            private var minutesInSecond = 0L
            private var seconds = 0L
            private var hoursString = ""
            private var minutesString = ""
            private var secondsString = ""

            override fun onFinished() {
                isTimerVisible.set(false)
            }

            // Treats the argument as seconds and splits it into hours, minutes and seconds: 3725
            // gives 1 hour (3600), 2 minutes (120) and 5 seconds.
            override fun onTick2(currentSeconds: Long) {
                isTimerVisible.set(true)
                hours = currentSeconds / 60L / 60L
                hoursInSecond = hours * 60L * 60L
                minutes = (currentSeconds - hoursInSecond) / 60L
                minutesInSecond = minutes * 60L
                seconds = (currentSeconds - hoursInSecond - minutesInSecond)

                // Values below 10 get a leading zero, so 3725 is shown as 01, 02 and 05; hours
                // cannot go past 23 because the countdown stops at the end of the day.
                hoursString = if (hours >= 10L) "$hours" else "0$hours"
                minutesString = if (minutes >= 10L) "$minutes" else "0$minutes"
                secondsString = if (seconds >= 10L) "$seconds" else "0$seconds"

                timerHours.set(hoursString)
                timerMinutes.set(minutesString)
                timerSeconds.set(secondsString)
            }
        }
        timer.start()
    }

    /**
     * SavedStateHandle keys used by the property setters and by init; if a key string is renamed,
     * state saved under the old name is no longer restored.
     */
    companion object {
        private const val KEY_CURRENT_PAGE_POSITION = "key_current_page_position"
        private const val KEY_CURRENT_SPREADS_TAB = "key_current_spreads_tab"
        private const val KEY_CURRENT_READING_LIST_TAB = "key_current_reading_list_tab"
        private const val KEY_CURRENT_CUSTOM_SPREAD_TAB = "key_current_custom_spread_tab"
        private const val KEY_CURRENT_DECKS_TAB = "key_current_decks_tab"
        private const val KEY_DECK_FOR_SEE_FULL_CONTENT_ID = "key_deck_for_see_full_content_id"
        private const val KEY_CURRENT_SCREEN = "key_current_screen"
        private const val KEY_RANDOM_FOR_CARD_OF_THE_DAY_ID = "key_random_for_card_of_the_day_id"
        private const val KEY_SELECTED_LANGUAGE_CODE_TEMO = "key_selected_language_code_temo"
        private const val KEY_IS_NEED_FETCH_DECKS_WHEN_GOT_CATEGORIES = "key_is_need_fetch_decks_when_got_categories"
        private const val KEY_CURRENT_CATEGORY_ID = "key_current_category_id"
        private const val KEY_SPREAD_DETAIL_ID = "key_spread_detail_id"
    }
}
