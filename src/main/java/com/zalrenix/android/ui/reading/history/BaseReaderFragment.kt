/*
 * Runs a card draw: the user types a question and taps cards in a shuffled grid, and each tap
 * fills the next slot of the current spread until every slot is filled and the reading is saved as
 * a history entry. onViewCreated either resumes or resets progress, restoreHistoryCard may put a
 * significator card in slot 0, and showContent fills the question, lays out the spread and builds
 * the grid. Progress lives in readingViewModel (jumpPosition, historyCards and question), not in
 * this fragment, so it survives the view being rebuilt.
 */
package com.zalrenix.android.ui.reading.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import app.util.DateUtils
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.spread.GridSpacingItemDecoration
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ImageAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.getCard.GetSpreadLayout
import com.zalrenix.android.ui.reading.spreads.SpreadTab
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.mystery.oracles.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections
import javax.inject.Inject

class BaseReaderFragment : InjectableBaseFragment() {
    private var _adapter: HistoryCardAdapter? = null
    /**
     * Non-null accessor; it throws if read before setupRecyclerView assigns _adapter.
     */
    private val adapter: HistoryCardAdapter get() = _adapter!!
    val homeActivity by lazy { requireActivity() as HomeActivity }
    private val readingViewModel by lazy { homeActivity.readingViewModel }
    @Inject lateinit var appManager: DeviceInfo
    @Inject lateinit var appPreferences: PreferenceStore
    @Inject lateinit var soundManager: SoundPlayer
    private val firebaseViewModel by lazy { homeActivity.firebaseViewModel }
    /**
     * Reset in onViewCreated and set in showContent, so the question background fades in once per
     * created view.
     */
    private var cardsAnimated = false
    private var cards: MutableList<HistoryCard> = mutableListOf()
    /**
     * These lookups run on every access and use requireView, which throws when there is no view;
     * tvSpreadIconName uses view? instead and yields null.
     */
    private val edQuestion get() = requireView().findViewById<AppCompatEditText>(R.id.edQuestion)
    private val getSpreadLayout get() = requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout)
    private val bgQuestion get() = requireView().findViewById<ImageAutoScale>(R.id.bgQuestion)
    private val tvSpreadIconName get() = view?.findViewById<AppCompatTextView>(R.id.tvSpreadIconName)
    private val rvListCards get() = requireView().findViewById<RecyclerView>(R.id.rvListCards)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_get_grid_of_cards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.value = Screen.GET_GRID_OF_CARD
        cardsAnimated = false
        // A negative jumpPosition marks a new reading: the drawn cards are cleared and drawing
        // starts at slot 0. A non-negative value, for example 2, keeps the progress, so the next
        // draw fills the third slot.
        readingViewModel.jumpPosition =
            if (readingViewModel.jumpPosition >= 0) readingViewModel.jumpPosition else {
                readingViewModel.historyCards = mutableListOf()
                0
            }
        restoreHistoryCard()
        showContent()
    }

    override fun onDestroyView() {
        // Detaches the adapter and its click callbacks, which capture this fragment, from the view
        // that is being destroyed.
        _adapter?.clearCallbacks()
        rvListCards.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        updateSpreadName()
        super.onStart()
    }

    override fun onStop() {
        // Stored so showContent can put the typed question back when the view is rebuilt.
        readingViewModel.question = edQuestion.text.toString()
        super.onStop()
    }

    private fun gotoResultFragment() {
        //hide keyboard
        edQuestion.windowToken?.let {
            KeyboardUtils.hideKeyboard(homeActivity, it)
        }
        // Waits 500 ms after the keyboard is hidden, then reads the question and builds the
        // unsaved entry (historyId null) for the current deck and spread.
        CoroutineScope(coroutineContext).launch {
            delay(500)
            val deckId = readingViewModel.deck.deckId
            val question = edQuestion.text.toString()
            // Current time formatted for the selected language, with 0L as the second argument.
            val date =
                History.buildDatetimeJson(DateUtils.getCurrentDateTime(appPreferences.selectedLanguage), 0L)
            val history = History(
                historyId = null,
                deckId = deckId,
                spreadId = readingViewModel.currentSpread.spreadId,
                spread = readingViewModel.currentSpread,
                isUnlock = readingViewModel.deck.hasFullAccess,
                question = question,
                datetimeJson = date,
            )
            // Runs after the save. AllSpreadTab increments the trial reading count,
            // CustomSpreadTab deducts the configured pointPerVideo from the user's points, and the
            // other tabs change nothing. Then a toast is shown and the result is opened.
            readingViewModel.createHistory(history) {
                when (readingViewModel.readingType) {
                    SpreadTab.SuggestedTab -> Unit
                    SpreadTab.AllSpreadTab -> {
                        appPreferences.optionReadingTrialDeckCount++
                    }

                    SpreadTab.CustomSpreadTab -> {
                        homeActivity.addPoint(
                            -(firebaseViewModel.remoteConfig.appConfig.pointPerVideo)
                        )
                    }

                    else -> Unit
                }
                Toast.makeText(
                    homeActivity,
                    homeActivity.getString(R.string.mes_saved_history),
                    Toast.LENGTH_SHORT
                ).show()
                homeActivity.openResultAfterAd()
            }
        }
    }

    private fun showContent() {
        val question = readingViewModel.question
        edQuestion.setText(question)
        // Before layout, the width and height are still zero. setData therefore waits for the
        // first pre-draw, and refreshCards runs only after the slots exist.
        getSpreadLayout.doOnPreDraw {
            getSpreadLayout.setData(
                readingViewModel.currentSpread.icons,
                getSpreadLayout.width,
                getSpreadLayout.height
            )
            refreshCards()
        }
        if (cardsAnimated.not()) {
            bgQuestion
                .animate()
                .alpha(1.0f)
                .setDuration(
                    1500
                )
            cardsAnimated = true
        }
        setupRecyclerView()
    }

    private fun revealCard(historyCard: HistoryCard) {
        // Cards are matched on deckId plus position. A card that is already drawn is ignored, and
        // jumpPosition does not advance.
        if (readingViewModel.historyCards.any {
                it.deckId == historyCard.deckId && it.position == historyCard.position
            }.not()
        ) {
            readingViewModel.addHistoryCard(historyCard)
            if (readingViewModel.deck.isDrawCardsFaceUp) {
                // jumpPosition is read before it is incremented, so it is the slot this card
                // fills.
                getSpreadLayout.showFramedCardIcon(historyCard, readingViewModel.jumpPosition)
            } else {
                getSpreadLayout.showCardIcon(historyCard, readingViewModel.jumpPosition)
            }
            readingViewModel.jumpPosition++
        }
    }

    /**
     * With three icons, the spread is complete once the third draw raises jumpPosition to 3.
     */
    private fun isSpreadComplete() =
        readingViewModel.jumpPosition >= readingViewModel.currentSpread.icons.size

    private fun updateSpreadName() {
        // Once the spread is complete there is no next slot, so the label is cleared. Otherwise
        // jumpPosition is below icons.size and is a valid index for the next slot.
        val spreadIconName =
            if (isSpreadComplete()) {
                ""
            } else {
                CardSizeHelper.getCardImagePath(
                    requireContext(),
                    readingViewModel.currentSpread.icons[readingViewModel.jumpPosition],
                    appPreferences.selectedLanguage,
                )
            }
        tvSpreadIconName?.text = spreadIconName
    }

    private fun refreshCards() {
        val historyCards: MutableList<HistoryCard> = readingViewModel.historyCards
        val size = historyCards.size
        if (size > 0) {
            // Redraws the drawn cards so that slot i shows historyCards[i]. This relies on
            // historyCards keeping draw order.
            for (i in 0 until size) {
                if (readingViewModel.deck.isDrawCardsFaceUp) {
                    getSpreadLayout.showFramedCardIcon(historyCards[i], i)
                } else {
                    getSpreadLayout.showCardIcon(historyCards[i], i)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val app = context?.applicationContext as ZalrenixApplication
        _adapter = HistoryCardAdapter(appManager, app.cipher).apply {
            // Taps are ignored once the spread is full. The card is revealed and removed from the
            // grid before completion is checked again, so the last draw goes to the result and the
            // other draws update the next slot's label.
            onItemClick = { item, position ->
                if (!isSpreadComplete()) {
                    revealCard(item)
                    soundManager.playDrawCardSound()
                    adapter.removeItem(position)
                    if (isSpreadComplete()) {
                        gotoResultFragment()
                    } else {
                        updateSpreadName()
                    }
                }
            }
        }
        // Gap between grid items, applied by the item decoration below.
        val marginPixel = resources.getDimensionPixelSize(R.dimen._6sdp)

        with(adapter) {
            setHasStableIds(true)
            // Rounds all four corners of the card images by the _4sdp dimension.
            transition =
                RoundedCornersTransformation(
                    requireContext().resources.getDimensionPixelSize(R.dimen._4sdp),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            glideRequests = GlideApp.with(this@BaseReaderFragment)
        }

        rvListCards.apply {
            addItemDecoration(GridSpacingItemDecoration(marginPixel))
            adapter = this@BaseReaderFragment.adapter
            // Lays the cards out in a grid of 6 columns.
            layoutManager = GridLayoutManager(context, 6)
        }

        // Leaves out cards already drawn, including a significator restored just before. This way
        // a card cannot appear in the grid again after the view is rebuilt.
        cards = readingViewModel.createCardsForCurrentDeck()
            .filter { historyCard ->
                readingViewModel.historyCards.none {
                    it.deckId == historyCard.deckId && it.position == historyCard.position
                }
            }
            .toMutableList()

        with(cards)
        {
            Collections.shuffle(this)
            Collections.shuffle(this)
            Collections.shuffle(this)
        }

        adapter.setItems(cards)
    }


    private fun restoreHistoryCard() {
        // Applies only when the deck has a significator id above 0, the first spread slot is a
        // significator slot, and nothing has been drawn yet. The card fills slot 0, and
        // jumpPosition becomes 1 so the user's first tap fills slot 1.
        if (readingViewModel.deck.significator > 0 &&
            readingViewModel.currentSpread.icons[0].isSignificator &&
            readingViewModel.historyCards.isEmpty()
        ) {
            var history: HistoryCard
            // For deck 999 the significator id packs deckId * 10000 + card id, e.g. 12345678 gives
            // deck 1234 and card 5678.
            if (readingViewModel.deck.deckId == 999) {
                val idFirst = readingViewModel.deck.significator / 10000
                val idLast = readingViewModel.deck.significator % 10000
                history = readingViewModel.createHistoryCard(idFirst, idLast)
            } else {
                history = readingViewModel.createHistoryCard(
                    readingViewModel.deck.deckId,
                    readingViewModel.deck.significator
                )
            }
            readingViewModel.jumpPosition = 1
            readingViewModel.addHistoryCard(history)
        }
    }

}
