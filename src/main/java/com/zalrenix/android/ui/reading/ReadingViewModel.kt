/*
 * Holds the state of one card-reading flow: the chosen deck and spread, the question, the drawn
 * cards, the saved history and the screen and tab positions. Nearly every setter also writes its
 * value into the SavedStateHandle, and the init block reads those keys back so that the flow can
 * be rebuilt after the process is recreated. Card lists come from buildHistoryCards through
 * createCardsForDeck, and the special deck 999 fans out over every deck returned by getDecks.
 * Repository writes run on Dispatchers.IO inside coroutines launched on coroutineContext, and
 * their results reach the UI through SingleEventLiveData values or callbacks.
 */
package com.zalrenix.android.ui.reading

import android.graphics.Bitmap
import android.util.SparseArray

import androidx.lifecycle.SavedStateHandle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.zalrenix.android.base.BaseViewModel
import com.zalrenix.android.base.SingleEventLiveData
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.events.HistoryHolder
import com.zalrenix.android.history.bookmark.containsHistoryCard
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.reading.begin.ScreenType
import com.zalrenix.android.ui.reading.deckInfo.DeckSubscriptionWorker
import com.zalrenix.android.ui.reading.spreads.SpreadTab
import com.zalrenix.android.ui.reading.gallery.model.GalleryParentModel
import com.zalrenix.base.entity.Comment
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.DeckSuggestedSpread
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import app.cache.comment.CommentRepository
import app.cache.deck.DeckRepository
import app.cache.decksuggestedspread.DeckSuggestedSpreadRepository
import app.cache.history.HistoryRepository
import app.cache.historycard.HistoryCardRepository
import app.cache.spread.SpreadRepository
import app.spread.data.SpreadInfoRepository

import org.greenrobot.eventbus.EventBus

import java.util.Random
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repositories are injected, and the SavedStateHandle is the only store that outlives process
 * recreation, so anything not written to it is lost.
 */
class ReadingViewModel @Inject constructor(
    private val deckRepository: DeckRepository,
    private val spreadRepository: SpreadRepository,
    private val historyRepository: HistoryRepository,
    private val historyCardRepository: HistoryCardRepository,
    private val spreadInfoRepository: SpreadInfoRepository,
    private val commentRepository: CommentRepository,
    private val deckSuggestedSpreadRepository: DeckSuggestedSpreadRepository,
    private val handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * A lazy cache filled by getDecks; resetAll clears it so that the next call reloads it from
     * the repository.
     */
    private var decks: MutableList<Deck> = mutableListOf()

    /**
     * Not persisted, so it starts false after recreation; resetAll and clearReadingState also set
     * it back to false.
     */
    var loading = false

    var isResultScreenFromList = false
        private set
    val commentsLiveData = SingleEventLiveData<List<Comment>>()
    val commentsOfHistoryLiveData = SingleEventLiveData<List<Comment>>()
    /**
     * Exposed only through getLoadingLiveData; fetchHistoryCards posts true once the history's
     * cards are in place.
     */
    private val loadingState = SingleEventLiveData<Boolean>()
    val commentLiveData = SingleEventLiveData<Comment>()

    /**
     * Reading this before setDeck, or before the init block restores a saved id, throws; hasDeck
     * tells whether it is safe to read.
     */
    lateinit var deck: Deck
        private set
    /**
     * Only its id is persisted, and init reloads the deck from the repository by that id.
     */
    private var deckChildInSpecialDeck: Deck? = null
    val deckLoadedLiveData = SingleEventLiveData<Boolean>()
    /**
     * Created once by getOrCreateAdviceCard and reused until clearReadingState nulls it.
     */
    private var historyCardAdvice: HistoryCard? = null
    var history: History? = null
        private set
    lateinit var currentSpread: Spread
        private set
    /**
     * Kept in memory only, unlike spreadId, so it returns to -1 after recreation.
     */
    private var spreadIndex = -1
    /**
     * -1 means no spread is chosen; isSpreadUnset tests for exactly this.
     */
    private var spreadId = -1
    /**
     * Each setter in this group mirrors its value into the handle, so plain assignment is enough
     * to survive recreation.
     */
    var currentGalleryCard = 0
        set(position) {
            field = position
            handle[KEY_CURRENT_GALLERY_CARD] = position
        }
    var jumpPosition = -1
        set(position) {
            field = position
            handle[KEY_JUMP_POSITION] = position
        }

    val bitmapsLiveData = SingleEventLiveData<SparseArray<Bitmap>>()

    /**
     * The setter persists only when the whole list is replaced; addHistoryCard writes the key
     * itself because add() does not go through this setter.
     */
    var historyCards: MutableList<HistoryCard> = mutableListOf()
        set(cards) {
            field = cards
            handle[KEY_CARD_DETAILS] = cards
        }
    /**
     * Replaced as a whole through setCardDataMap, which also persists it.
     */
    var cardDataMap = HashMap<Int, Triple<Int, Int, String>>()
        private set
    var flipped = false
        set(flipped) {
            field = flipped
            handle[KEY_IS_FLIPPED] = flipped
        }
    val cardsReadyLiveData = SingleEventLiveData<Boolean>()

    var question = ""
        set(question) {
            field = question
            handle[KEY_QUESTION] = question
        }
    private var positionListCard = 0
    private var resultTabPosition = -1

    val currentScreenLiveData = SingleEventLiveData<Screen>()
    var chooseSpreadTabPosition = 0
        set(position) {
            field = position
            handle[KEY_CHOOSE_SPREAD_CURRENT_TAB_POSITION] = position
        }
    var autoShuffleCardCount = 0
        set(count) {
            field = count
            handle[KEY_AUTO_SHUFFLE_CARD_COUNT] = count
        }
    var selectedSuit = 0
        set(id) {
            field = id
            handle[KEY_SELECTED_SUIT_IT] = id
        }
    var screenRoot = ScreenType.DECK_INFO_SCREEN
        private set
    var currentScreen = Screen.HOME
        private set
    var readingType: SpreadTab = SpreadTab.SuggestedTab
        private set
    var galleryModels: MutableList<GalleryParentModel> = mutableListOf()
        private set

    var pickSignificatorFrom = 0
        set(select) {
            field = select
            handle[KEY_PICK_SIGNIFICATOR_FROM] = select
        }
    var indexOfCard = 0
        set(index) {
            field = index
            handle[KEY_INDEX_GET_LIST_OF_CARD] = index
        }
    private var seeFullContentOpenFrom = 0
    private var seeFullContentVideoComplete = false

    val suggestedSpreadsLiveData = SingleEventLiveData<MutableList<Spread>>()

    /**
     * Restore order matters: the deck is read first because restored spread icons take its id, and
     * the screen and cards are restored before the gallery check that may rebuild the cards.
     */
    init {
        // restore the state saved before the process was recreated
        val deckId = handle.get<Int>(KEY_DECK_ID) ?: -1
        // A missing key yields -1, which leaves deck uninitialised rather than loading a deck.
        if (deckId >= 0) {
            deck = deckRepository.getById(deckId)
        }

        val deckChildInSpecialDeckId = handle.get<Int>(KEY_DECK_CHILD_ID_IN_SPECIAL_DECK) ?: -1
        if (deckChildInSpecialDeckId >= 0) {
            deckChildInSpecialDeck = deckRepository.getById(deckChildInSpecialDeckId)
        }

        historyCardAdvice = handle.get<HistoryCard>(KEY_HISTORY_CARD_ADVICE)

        // setSpreadId writes the value straight back, so the key keeps the same value afterwards.
        setSpreadId(handle.get<Int>(KEY_SPREAD_ID) ?: -1)

        if (spreadId >= 0) {
            // The spread object is not saved, only its id, so it is rebuilt from the repository
            // with fresh icons.
            currentSpread = spreadRepository.getById(spreadId)
            currentSpread.icons = spreadInfoRepository.getSpreadInfos(spreadId)
            for (icon in currentSpread.icons) {
                // Every icon is tagged with the restored deck id; with no saved deck that id is
                // -1.
                icon.deckId = deckId
            }
        }

        setCurrentScreen(handle.get<Screen>(KEY_CURRENT_SCREEN) ?: Screen.HOME)

        // Assigning through the setter writes the restored list back to the handle.
        historyCards = handle.get<MutableList<HistoryCard>>(KEY_CARD_DETAILS) ?: mutableListOf()
        // 999 is the special deck that mixes cards of all decks
        if (currentScreen == Screen.GALLERY && deck.deckId == 999) {
            // This replaces the restored list with a newly built full gallery, so saved per-card
            // flags such as reversal are not kept on this path.
            loadGalleryCards()
        }

        question = handle.get<String>(KEY_QUESTION) ?: ""

        val historyId = handle.get<Int>(KEY_HISTORY_ID) ?: -1
        if (historyId >= 0) {
            // setHistory stores the id again, and the history's spread is then loaded with its
            // icons.
            setHistory(historyRepository.getById(historyId))
            val spread = spreadRepository.getById(history!!.spreadId)
            spread.icons = spreadInfoRepository.getSpreadInfos(spread.spreadId)
            history!!.spread = spread
        }

        flipped = handle.get<Boolean>(KEY_IS_FLIPPED) ?: false
        currentGalleryCard = handle.get<Int>(KEY_CURRENT_GALLERY_CARD) ?: 0
        setPositionListCard(handle.get<Int>(KEY_POSITION_LIST_CARD) ?: 0)
        jumpPosition = handle.get<Int>(KEY_JUMP_POSITION) ?: -1
        setScreenRoot(handle.get<ScreenType>(KEY_SCREEN_ROOT_OF_READING_SCREEN) ?: ScreenType.DECK_INFO_SCREEN)
        setResultScreenFromList(handle.get<Boolean>(KEY_IS_OPEN_RESULT_SCREEN_FROM_READING_LIST) ?: false)
        setResultTabPosition(handle.get<Int>(KEY_RESULT_CURRENT_TAB_POSITION) ?: -1)
        chooseSpreadTabPosition = handle.get<Int>(KEY_CHOOSE_SPREAD_CURRENT_TAB_POSITION) ?: 0
        autoShuffleCardCount = handle.get<Int>(KEY_AUTO_SHUFFLE_CARD_COUNT) ?: 0
        selectedSuit = handle.get<Int>(KEY_SELECTED_SUIT_IT) ?: 0
        setCurrentScreen(handle.get<Screen>(KEY_CURRENT_SCREEN) ?: Screen.HOME)

        // The tab is stored as its Int value and turned back into a SpreadTab through
        // fromPosition, with SuggestedTab as the default.
        val readingTypeSetter = handle.get<Int>(KEY_OPTION_TRIAL_DECK_READING_TYPE)
        setReadingType(SpreadTab.fromPosition(readingTypeSetter ?: SpreadTab.SuggestedTab.value))

        pickSignificatorFrom = handle.get<Int>(KEY_PICK_SIGNIFICATOR_FROM) ?: 0
        setCardDataMap(handle.get<HashMap<Int, Triple<Int, Int, String>>>(KEY_TRIPLE_GET_LIST_OF_CARD_DATA) ?: HashMap())
        indexOfCard = handle.get<Int>(KEY_INDEX_GET_LIST_OF_CARD) ?: 0
        setSeeFullContentOpenFrom(handle.get<Int>(KEY_SEE_FULL_CONTENT_OPEN_FROM) ?: 0)
        setSeeFullContentVideoComplete(handle.get<Boolean>(KEY_SEE_FULL_CONTENT_VIDEO_COMPLETE) ?: false)
    }

    /**
     * Builds the full card list for a deck. For deck 999 it builds one gallery group per
     * downloaded deck, passing the running list size as the start index so gallery positions
     * continue: decks of 78 and 22 cards get positions 0–77 and 78–99. Majors-only applies only
     * when isAutoReading is set and the deck has isUseMajorsOnly.
     */
    private fun createCardsForDeck(
        deck: Deck,
        useChosenCooldown: Boolean,
        isReading: Boolean,
        isAutoReading: Boolean,
    ): MutableList<HistoryCard> {
        // Cleared on both paths, so galleryModels stays empty for an ordinary deck.
        galleryModels.clear()
        val historyCardList = mutableListOf<HistoryCard>()
        if (deck.deckId == 999) {
            // the special deck gets one gallery group per deck
            getDecks().forEach {
                // The outer deck's reversal and majors flags apply to every child deck, and
                // isReading is passed as false for the children.
                val getRealDeckInfo = if (isAutoReading) deck.isUseMajorsOnly else false
                val historyCards =
                    buildHistoryCards(
                        historyCardList.size,
                        it,
                        deck.enableReversed,
                        useChosenCooldown,
                        false,
                        getRealDeckInfo,
                    )
                val card = GalleryParentModel(it.deckId, historyCards)
                galleryModels.add(card)
                historyCardList.addAll(historyCards)
            }
        } else {
            val getRealDeckInfo = if (isAutoReading) deck.isUseMajorsOnly else false
            val historyCards =
                buildHistoryCards(
                    historyCardList.size,
                    deck,
                    deck.enableReversed,
                    useChosenCooldown,
                    isReading,
                    getRealDeckInfo,
                )
            historyCardList.addAll(historyCards)
        }

        return historyCardList
    }

    private fun setSpreadId(spreadId: Int) {
        this.spreadId = spreadId
        handle[KEY_SPREAD_ID] = spreadId
    }

    /**
     * Draws one random card that is not already in historyCards. For deck 999 it first picks a
     * random downloaded deck and uses that deck's card count and access. Positions run from 1 to
     * cardCount because nextInt(cardCount) returns 0 to cardCount-1.
     */
    private fun createRandomHistoryCard(
        isAdvice: Boolean,
        isReading: Boolean,
        isUnlock: Boolean,
    ): HistoryCard {
        var deckId = deck.deckId
        var cardCount = DeckCatalog.getCardCount(deckId)
        val rand = Random()
        var unlock = deck.hasFullAccess
        if (deckId == 999) {
            val index = rand.nextInt(getDecks().size)
            val randomDeck = getDecks()[index]
            unlock = randomDeck.hasFullAccess
            deckId = randomDeck.deckId
            cardCount = DeckCatalog.getCardCount(deckId)
        }
        // draw again until the card is not among the current cards
        var position: Int
        do {
            position = rand.nextInt(cardCount) + 1
        } while (containsHistoryCard(historyCards, deckId, position))
        // nextInt(3) returns 0, 1 or 2, so a reading card is reversed with a one-in-three chance;
        // cards outside a reading are never reversed.
        val isReversed = isReading && Random().nextInt(3) == 2
        // The card is unlocked if the caller asks for it or if the chosen deck already has full
        // access.
        unlock = isUnlock || unlock
        return HistoryCard(
            position = position,
            isReversed = isReversed,
            isAdvice = isAdvice,
            deckId = deckId,
            isUnlock = unlock,
        )
    }

    /**
     * The gallery index goes back to 0 with the lists, and the setters persist the empty card list
     * and the index.
     */
    private fun resetCards() {
        historyCards = mutableListOf()
        galleryModels = mutableListOf()
        currentGalleryCard = 0
    }

    fun setCurrentScreen(screen: Screen) {
        currentScreen = screen
        handle[KEY_CURRENT_SCREEN] = screen
    }

    /**
     * Only the id is persisted; init rebuilds the Spread object from the repository.
     */
    fun setSpread(spread: Spread) {
        setSpreadId(spread.spreadId)
        currentSpread = spread
    }

    /**
     * Persisted by id only, and init reloads the deck with deckRepository.getById.
     */
    fun setDeck(deck: Deck) {
        this.deck = deck
        handle[KEY_DECK_ID] = deck.deckId
    }

    fun setDeckChildInSpecialDeck(deckChildInSpecialDeck: Deck) {
        this.deckChildInSpecialDeck = deckChildInSpecialDeck
        handle[KEY_DECK_CHILD_ID_IN_SPECIAL_DECK] = deckChildInSpecialDeck.deckId
    }

    /**
     * A null history, or one without an id, stores -1, so init does not try to reload it.
     */
    fun setHistory(history: History?) {
        this.history = history
        val id = history?.historyId ?: -1
        handle[KEY_HISTORY_ID] = id
    }

    fun getSpreadIndex(): Int {
        return spreadIndex
    }

    fun setResultScreenFromList(resultScreenFromList: Boolean) {
        this.isResultScreenFromList = resultScreenFromList
        handle[KEY_IS_OPEN_RESULT_SCREEN_FROM_READING_LIST] = resultScreenFromList
    }

    fun setReadingType(spreadTab: SpreadTab) {
        readingType = spreadTab
        handle[KEY_OPTION_TRIAL_DECK_READING_TYPE] = spreadTab.value
    }

    fun getDeckChildInSpecialDeck(): Deck? {
        return deckChildInSpecialDeck
    }

    fun setPositionListCard(position: Int) {
        positionListCard = position
        handle[KEY_POSITION_LIST_CARD] = position
    }

    /**
     * Returns the one advice card for this reading, creating and persisting it on first use. On
     * later calls the card is only upgraded: if the reading is now an advice reading, a locked
     * card is unlocked in place, and a card is never locked again.
     */
    fun getOrCreateAdviceCard(isReading: Boolean): HistoryCard {
        val isUnlock = isAdviceReading()
        if (historyCardAdvice == null) {
            historyCardAdvice = createRandomHistoryCard(true, isReading, isUnlock)
            handle[KEY_HISTORY_CARD_ADVICE] = historyCardAdvice
        }
        if (!(historyCardAdvice != null && historyCardAdvice!!.isUnlock) && isUnlock) {
            historyCardAdvice?.isUnlock = true
        }
        return historyCardAdvice!!
    }

    fun setResultTabPosition(position: Int) {
        resultTabPosition = position
        handle[KEY_RESULT_CURRENT_TAB_POSITION] = position
    }

    /**
     * Requires a history with a non-null id. The cards are loaded on IO, assigned through the
     * persisting setter, and true is then posted to the loading LiveData.
     */
    fun fetchHistoryCards() {
        CoroutineScope(coroutineContext).launch {
            val cards = withContext(Dispatchers.IO) {
                historyCardRepository.getCardsOfHistory(
                    history!!.historyId!!,
                ).toMutableList()
            }
            historyCards = cards
            getLoadingLiveData().postValue(true)
        }
    }

    fun setScreenRoot(screenRoot: ScreenType) {
        this.screenRoot = screenRoot
        handle[KEY_SCREEN_ROOT_OF_READING_SCREEN] = screenRoot
    }

    fun setSeeFullContentOpenFrom(type: Int) {
        this.seeFullContentOpenFrom = type
        handle[KEY_SEE_FULL_CONTENT_OPEN_FROM] = type
    }

    fun setSeeFullContentVideoComplete(complete: Boolean) {
        this.seeFullContentVideoComplete = complete
        handle[KEY_SEE_FULL_CONTENT_VIDEO_COMPLETE] = complete
    }

    fun getLoadingLiveData(): SingleEventLiveData<Boolean> {
        return loadingState
    }

    fun setCardDataMap(value: HashMap<Int, Triple<Int, Int, String>>) {
        this.cardDataMap = value
        handle[KEY_TRIPLE_GET_LIST_OF_CARD_DATA] = value
    }

    /**
     * Mutates the cards in place; the list itself is not reassigned.
     */
    fun revealAllCards() {
        for (i in historyCards) i.isUnlock = true
    }

    fun getPositionListCard(): Int {
        return positionListCard
    }

    /**
     * Compares each card's deckId with the argument, so it unlocks every card of that deck rather
     * than the card at one index.
     */
    fun revealCard(currentCardIndex: Int) {
        for (card in historyCards) if (card.deckId == currentCardIndex) card.isUnlock = true
    }

    /**
     * Fire-and-forget: there is no callback, so callers cannot tell when the update has finished.
     */
    fun updateDeck(deck: Deck) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckRepository.updateDeck(deck)
            }
        }
    }

    fun getResultTabPosition(): Int {
        return resultTabPosition
    }

    fun updateDeckSuggestedSpreadPosition(deckId: Int, spreadId: Int, position: Int) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckSuggestedSpreadRepository.updatePosition(deckId, spreadId, position)
            }
        }
    }

    fun updateHistory(history: History) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                historyRepository.updateHistory(history)
            }
        }
    }

    fun getSeeFullContentOpenFrom(): Int {
        return seeFullContentOpenFrom
    }

    fun updateHistoryCardCommentTemp(id: Int, commentTemp: String) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                historyCardRepository.updateComment(id, commentTemp)
            }
        }
    }

    /**
     * The id is read before launching, so a missing history or id throws here at the call site and
     * not inside the coroutine.
     */
    fun updateHistoryCommentTemp(commentTemp: String) {
        val id = history?.historyId!!
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                historyRepository.updateComment(id, commentTemp)
            }
        }
    }

    /**
     * A repository result that is empty leaves the cache empty, so each call queries again until a
     * non-empty list is returned.
     */
    fun getDecks(): MutableList<Deck> {
        if (decks.isEmpty()) {
            decks = deckRepository.getSpecialDownloaded()
        }
        return decks
    }

    fun updateQuestion(question: String) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                // The current history must have an id when the coroutine runs, not just when this
                // is called.
                historyRepository.updateQuestion(history!!.historyId!!, question)
            }
        }
    }

    fun getSpreadInfos(spreadId: Int): List<SpreadInfo> {
        return spreadInfoRepository.getSpreadInfos(spreadId)
    }

    fun getScreenLiveData(): SingleEventLiveData<Screen> {
        return currentScreenLiveData
    }

    /**
     * Inserts on the calling thread and returns the new row id, unlike the other writes here,
     * which run on IO.
     */
    fun getCommentId(comment: Comment): Long {
        return commentRepository.insert(comment)
    }

    /**
     * The new id is the current maximum plus one, so with a maximum of 41 the row gets 42. The
     * read and the insert run in the same IO block.
     */
    fun saveDeckSuggestedSpread(deckSuggestedSpread: DeckSuggestedSpread, onComplete: () -> Unit) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckSuggestedSpread.id = deckSuggestedSpreadRepository.maxId() + 1
                deckSuggestedSpreadRepository.insert(deckSuggestedSpread)
            }
            // onComplete runs only after the insert has finished, back on coroutineContext.
            onComplete()
        }
    }

    /**
     * Checks whether the lateinit deck has been set, so callers can test it before reading deck.
     */
    fun hasDeck(): Boolean {
        return this::deck.isInitialized
    }

    /**
     * add() does not run the historyCards setter, so the list is written to the handle explicitly.
     */
    fun addHistoryCard(historyCard: HistoryCard) {
        historyCards.add(historyCard)
        handle[KEY_CARD_DETAILS] = historyCards
    }

    /**
     * Queues a one-time DeckSubscriptionWorker that runs no sooner than dayNew days from now, for
     * example 7 days for dayNew 7, with the deck id as input and a shared tag for finding the job
     * later.
     */
    fun scheduleDeckSubscription(deckId: Int, dayNew: Int) {
        val data = Data.Builder()
            .putInt("deckId", deckId)
            .build()
        val timeUnit = TimeUnit.DAYS
        val request = OneTimeWorkRequest.Builder(DeckSubscriptionWorker::class.java)
            .setInitialDelay(dayNew.toLong(), timeUnit)
            .setInputData(data)
            .addTag("tag_subscription_deck")
            .build()
        WorkManager.getInstance().enqueue(request)
    }

    fun isSpreadUnset(): Boolean {
        return spreadId < 0
    }

    /**
     * Resets the whole reading, including history, question, list position, the deck cache, tab
     * positions, suit and suggested spreads. It leaves the deck, screen, reading type, advice
     * card, jump position and card data map as they are.
     */
    fun resetAll() {
        pickSignificatorFrom = 0
        setSpreadId(-1)
        autoShuffleCardCount = 0
        resetCards()
        question = ""
        setHistory(null)
        flipped = false
        setPositionListCard(0)
        decks.clear()
        setResultScreenFromList(false)
        chooseSpreadTabPosition = 0
        bitmapsLiveData.postValue(SparseArray())
        setResultTabPosition(-1)
        selectedSuit = 0
        // The bitmaps above are sent with postValue, while this list is set with setValue.
        suggestedSpreadsLiveData.setValue(mutableListOf())
        loading = false
    }

    /**
     * Saves the history together with the current historyCards.
     */
    fun createHistory(newHistory: History, onSaveSuccess: (History) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                // The inserted id comes back as a Long and is narrowed to Int. The callback and
                // the HistoryHolder event run only after the insert, on coroutineContext, and
                // carry the saved id.
                val id = historyRepository.insert(newHistory, historyCards)
                newHistory.historyId = id.toInt()
                history = newHistory
            }
            // This runs after the IO block, so the id written to the handle is the newly inserted
            // one.
            setHistory(history)
            val savedHistory = history
            if (savedHistory != null) {
                onSaveSuccess(savedHistory)
                EventBus.getDefault().post(HistoryHolder(savedHistory))
            }
        }
    }

    /**
     * True for the all, custom and favourites tabs; the suggested tab and any other tab give
     * false.
     */
    fun isAdviceReading(): Boolean {
        return readingType == SpreadTab.AllSpreadTab || readingType == SpreadTab.CustomSpreadTab || readingType == SpreadTab.FavoritesTab
    }

    /**
     * Builds an upright, locked, non-advice card without adding it to historyCards.
     */
    fun createHistoryCard(deckId: Int, position: Int): HistoryCard {
        return HistoryCard(
            position = position,
            isReversed = false,
            isAdvice = false,
            deckId = deckId,
            isUnlock = false,
        )
    }

    fun getIsSeeFullContentVideoComplete(): Boolean {
        return seeFullContentVideoComplete
    }

    fun deleteComment(comment: Comment) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                commentRepository.delete(comment)
            }
        }
    }

    /**
     * No cooldown and no reading means no card is reversed and cards are unlocked only by the
     * deck's full access; the majors-only restriction does not apply.
     */
    fun loadGalleryCards() {
        historyCards = createCardsForDeck(deck, false, false, false)
        cardsReadyLiveData.setValue(true)
    }

    /**
     * Deletes the deck's suggested-spread row and then calls onComplete on coroutineContext.
     */
    fun updateCardPosition(deckId: Int, spreadId: Int, onComplete: () -> Unit) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                deckSuggestedSpreadRepository.delete(deckId, spreadId)
            }
            onComplete.invoke()
        }
    }

    /**
     * Clears the per-reading state but keeps the history, deck cache, list position, suit, spread
     * tab and suggested spreads. Unlike resetAll, it also drops the advice card, jump position,
     * card data map, video flag and reading type.
     */
    fun clearReadingState() {
        pickSignificatorFrom = 0
        setSpreadId(-1)
        flipped = false
        question = ""
        autoShuffleCardCount = 0
        resetCards()
        historyCardAdvice = null
        bitmapsLiveData.postValue(SparseArray())
        jumpPosition = -1
        setResultTabPosition(-1)
        setCardDataMap(HashMap())
        loading = false
        setSeeFullContentVideoComplete(false)
        setReadingType(SpreadTab.SuggestedTab)
    }

    /**
     * With no history the query uses id 0. An empty result posts nothing, so observers keep
     * whatever they last received.
     */
    fun fetchComments() {
        CoroutineScope(coroutineContext).launch {
            val loadComments = withContext(Dispatchers.IO) {
                commentRepository.getForCard(history?.historyId ?: 0)
            }
            if (loadComments.isNotEmpty()) {
                commentsLiveData.setValue(loadComments)
            }
        }
    }

    /**
     * Synchronous query on the calling thread, using id 0 when there is no history.
     */
    fun loadComments(target: Int): List<Comment> {
        return commentRepository.getByTarget(history?.historyId ?: 0, target)
    }

    /**
     * Does nothing when there is no history id. Otherwise the card is linked to the history and
     * receives its generated row id in place.
     */
    fun saveHistoryCard(historyCard: HistoryCard) {
        CoroutineScope(coroutineContext).launch {
            withContext(Dispatchers.IO) {
                history?.historyId?.let {
                    historyCard.historyId = it
                    historyCard.historyCardId = historyCardRepository.insert(historyCard)
                }
            }
        }
    }

    /**
     * Spreads that are not in the given list are dropped by mapNotNull. The order follows the
     * repository's rows.
     */
    fun fetchSuggestedSpreadByDeckId(spreads: List<Spread>, deckId: Int, getAll: Boolean) {
        CoroutineScope(coroutineContext).launch {
            val result = withContext(Dispatchers.IO) {
                // The deck's suggested rows, copies of the given spreads so that the deck's own
                // list alone changes; with getAll (the deck is unlocked) every one is unlocked.
                deckSuggestedSpreadRepository.getByDeckId(deckId).mapNotNull { suggested ->
                    spreads.find { it.spreadId == suggested.spreadId }?.copy()?.also {
                        it.suggestedPosition = suggested.suggestedPosition
                        it.isSuggestedDefault = suggested.isSuggestedDefault
                        if (getAll) it.isUnlock = true
                    }
                }.toMutableList()
            }
            suggestedSpreadsLiveData.setValue(result)
        }
    }

    /**
     * Builds one HistoryCard per card, either the deck's "Majors" section (its range, then its
     * additionalMajors) or positions 1 to cardCount. Gallery positions are offset by index: with
     * index 78, position 1 maps to 78. A card is reversed only when both cooldown and reversal are
     * enabled, with a one-in-three chance, and unlocked when the deck has full access or isReading
     * is set. A deck with no "Majors" section gives an empty list in majors mode.
     */
    fun buildHistoryCards(
        index: Int,
        deck: Deck,
        isReversedEnable: Boolean,
        useChosenCooldown: Boolean,
        isReading: Boolean,
        useMajorsSectionsOnly: Boolean,
    ): MutableList<HistoryCard> {
        val positionInHistory = index
        val outputCards = mutableListOf<HistoryCard>()
        val rand = Random()
        if (useMajorsSectionsOnly) {
            val majors = DeckCatalog.getDeckSections(deck.deckId).firstOrNull { it.name == "Majors" }
                ?: return ArrayList()
            for (position in majors.range) {
                // generate reversed cards here
                val determineIsReversed =
                    if (useChosenCooldown && isReversedEnable) rand.nextInt(3) else 0
                val historyCard = HistoryCard(
                    deckId = deck.deckId,
                    position = position,
                    isReversed = determineIsReversed == 2,
                    positionInGallery = positionInHistory + position - 1,
                    isUnlock = deck.hasFullAccess || isReading,
                )

                outputCards.add(historyCard)
            }
        } else {
            val cardCount = DeckCatalog.getCardCount(deck.deckId)
            for (i in 1..cardCount) {
                // generate reversed cards here
                val determineIsReversed =
                    if (useChosenCooldown && isReversedEnable) rand.nextInt(3) else 0
                outputCards.add(
                    HistoryCard(
                        deckId = deck.deckId,
                        position = i,
                        isReversed = determineIsReversed == 2,
                        positionInGallery = positionInHistory + (i - 1),
                        isUnlock = deck.hasFullAccess || isReading,
                    ),
                )
            }
        }
        if (useMajorsSectionsOnly) {
            // This cannot miss, because the same lookup already returned early when no "Majors"
            // section exists, as long as getDeckSections returns the same sections both times.
            val majors = DeckCatalog.getDeckSections(deck.deckId).first { it.name == "Majors" }
            val additionalMajors = majors.additionalMajors
            // majors additional
            if (!additionalMajors.isEmpty()) {
                for (position in additionalMajors) {
                    // generate reversed cards here
                    val determineIsReversed =
                        if (useChosenCooldown && isReversedEnable) rand.nextInt(3) else 0
                    // Extra majors continue after the cards already built: with a range of 1–22
                    // and index 0, the range uses 0–21 and the first extra card gets 22.
                    val historyCard = HistoryCard(
                        deckId = deck.deckId,
                        position = position,
                        isReversed = determineIsReversed == 2,
                        positionInGallery = positionInHistory + outputCards.size,
                        isUnlock = deck.hasFullAccess || isReading,
                    )

                    outputCards.add(historyCard)
                }
            }
        }
        return outputCards
    }

    /**
     * Used for readings: cooldown reversal is on, the majors-only flag is honoured, and cards are
     * unlocked for advice readings, though deck 999 ignores that unlock.
     */
    fun createCardsForCurrentDeck(): MutableList<HistoryCard> {
        val isUnlock = isAdviceReading()
        val cards = createCardsForDeck(deck, true, isUnlock, true)
        return cards
    }

    /**
     * Not persisted, so the value is lost on recreation, unlike spreadId.
     */
    fun setSpreadIndex(index: Int) {
        spreadIndex = index
    }

    /**
     * Keys into the SavedStateHandle. Each must stay unique, and renaming one means a value saved
     * under the old name is no longer restored.
     */
    companion object {
        private const val KEY_SCREEN_ROOT_OF_READING_SCREEN = "key_screen_root_of_reading_screen"
        private const val KEY_DECK_ID = "key_deck_id"
        private const val KEY_DECK_CHILD_ID_IN_SPECIAL_DECK = "key_deck_child_id_in_special_deck"
        private const val KEY_HISTORY_CARD_ADVICE = "key_history_card_advice"
        private const val KEY_SPREAD_ID = "key_spread_id"

        private const val KEY_CURRENT_SCREEN = "key_current_screen"
        private const val KEY_CARD_DETAILS = "key_card_details"
        private const val KEY_QUESTION = "key_question"

        private const val KEY_HISTORY_ID = "key_history_id"
        private const val KEY_IS_FLIPPED = "key_is_flipped"
        private const val KEY_CURRENT_GALLERY_CARD = "key_current_gallery_card"
        private const val KEY_POSITION_LIST_CARD = "key_position_list_card"
        private const val KEY_JUMP_POSITION = "key_jump_position"

        private const val KEY_IS_OPEN_RESULT_SCREEN_FROM_READING_LIST = "key_is_open_result_screen_from_reading_list"
        private const val KEY_RESULT_CURRENT_TAB_POSITION = "key_result_current_tab_position"
        private const val KEY_CHOOSE_SPREAD_CURRENT_TAB_POSITION = "key_choose_spread_current_tab_position"

        private const val KEY_AUTO_SHUFFLE_CARD_COUNT = "key_auto_shuffle_card_count"
        private const val KEY_SELECTED_SUIT_IT = "key_selected_suit_it"
        private const val KEY_OPTION_TRIAL_DECK_READING_TYPE = "key_option_trial_deck_reading_type"
        private const val KEY_PICK_SIGNIFICATOR_FROM = "key_pick_significator_from"
        private const val KEY_INDEX_GET_LIST_OF_CARD = "key_index_get_list_of_card"

        private const val KEY_SEE_FULL_CONTENT_OPEN_FROM = "key_see_full_content_open_from"
        private const val KEY_SEE_FULL_CONTENT_VIDEO_COMPLETE = "key_see_full_content_video_complete"

        private const val KEY_TRIPLE_GET_LIST_OF_CARD_DATA = "key_triple_get_list_of_card_data"
    }
}
