/*
 * Fragment screen that lists significator choices. onViewCreated marks the current screen and then
 * builds the list. setupRecyclerView sizes the cards, creates the adapter, and wires its callbacks
 * before attaching it. loadSignificators then fills the list: option rows first, then one row per
 * deck that has selectable cards. readingViewModel.pickSignificatorFrom selects the behavior. Mode
 * 1 records a history card and opens the get-card flow. Mode 2 writes a card into the current
 * spread slot and hides cards already placed. Any other value saves the deck's significator
 * through homeViewModel. onDestroyView detaches the adapter and drops its callbacks.
 */
package com.zalrenix.android.ui.reading.significator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.effect.BounceEdgeEffectFactory
import com.mystery.oracles.android.R
import javax.inject.Inject

class PickSignificatorFragment2 : InjectableChapterFragment() {

    @Inject lateinit var appManager: DeviceInfo

    @Inject lateinit var appPreferences: PreferenceStore

    private var pickAdapter: PickSignificatorAdapter? = null

    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    private val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }

    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    private fun setupRecyclerView() {
        // Called only from onViewCreated, so the view exists when the non-null assertion runs.
        val rv = view?.findViewById<RecyclerView>(ResourceIds.rvCards)!!
        val context = rv.context
        val spacing = context.resources.getDimensionPixelSize(R.dimen._6sdp)
        // Division happens before the subtraction. For example, screenWidth 1080 with 3 columns
        // and spacing 12 gives 1080 / 3 - 24 = 336.
        val cardWidth = appManager.screenWidth / rv.resources
            .getInteger(R.integer.grid_columns) - spacing * 2
        val cipher = (context.applicationContext as ZalrenixApplication).cipher
        val glideRequests = GlideApp.with(rv)
        val adapter = PickSignificatorAdapter(
            cipher = cipher, glideRequests = glideRequests
        ).apply {
            // Kept so that loadSignificators and onDestroyView can reach the adapter after setup.
            this@PickSignificatorFragment2.pickAdapter = this
            this.cardWidth = cardWidth
            this.spacing = spacing
            // Assigned inside apply, before the adapter is attached, so every deck row's child
            // adapter copies these values when it is created.
            onCardSelected = {
                when ( readingViewModel.pickSignificatorFrom) {
                    // Mode 1 adds the card to the reading, sets jumpPosition to 1, and opens the
                    // get-card screen.
                    1 -> {
                        readingViewModel.addHistoryCard(it)
                        readingViewModel.jumpPosition = 1
                        homeActivity.openGetCard()
                    }
                    2 -> {
                        // Use the selected card
                        val json = EncryptedCardStore.readText(
                            dataPathCardData = homeActivity.getCardDataDir(),
                            cipher = (homeActivity.applicationContext as ZalrenixApplication)
                                .cipher,
                            cardNumber = it.deckId,
                            adviceNumber = it.position,
                            language = appPreferences.selectedLanguage
                        )
                        var toolTipText = json

                        // Replace percent signs with their HTML entity.
                        toolTipText = toolTipText.replace("%", "&#37")

                        // Only the part before the first "---" is kept. For example, "A\n---\nB\n"
                        // splits into "A\n" and "\nB\n", and the trim below turns the first part
                        // into "A". Text with no "---" is used whole.
                        val dataList = toolTipText.split("---").dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        toolTipText = dataList[0]
                        // Remove any newline delimiters in front and at the back of the string.
                        toolTipText = toolTipText.removePrefix("\n")
                            .removeSuffix("\n")
                        // Set the selected card's data
                        readingViewModel.cardDataMap[readingViewModel.indexOfCard] =
                            Triple(it.deckId, it.position, toolTipText)
                        homeActivity.onBackPressed()
                    }
                    else -> {
                        // Use the selected history card; deck 999 packs the card's deck as
                        // deckId * 10000 + position, other decks keep the bare position.
                        val id = if (readingViewModel.deck.deckId == 999) it.deckId * 10000 + it.position
                        else it.position
                        homeViewModel.updateSignificator(
                            readingViewModel.deck.deckId,
                            id
                        )
                        // Also update the significator id in the current readingViewModel.
                        readingViewModel.deck.significator = id
                        homeActivity.onBackPressed()
                    }

                }
            }
            // The adapter passes an option row's deckId here, so position is -1 (no significator)
            // or -2 (ask at the start).
            onPositionSelected  = { position ->
                when (readingViewModel.pickSignificatorFrom) {
                    // Mode 1 opens the get-card screen without adding any card.
                    1 -> {
                        homeActivity.openGetCard()
                    }
                    2 -> {
                        // return without updating anything
                    }
                    else -> {
                        // In the remaining modes, -1 or -2 is stored as the deck's significator,
                        // both in this reading and through homeViewModel.
                        readingViewModel.deck.significator = position
                        val currentDeckId = readingViewModel.deck.deckId
                        homeViewModel.updateSignificator(currentDeckId, position)
                        homeActivity.onBackPressed()
                    }
                }
            }
            onCardLongClick = { view, deckId, position ->
                homeActivity.animateDeckThumb(view, deckId, position)
            }
        }
        rv.run {
            layoutManager = LinearLayoutManager(homeActivity,
                RecyclerView.VERTICAL, false)
            this.adapter = adapter
            itemAnimator = DefaultItemAnimator()
            edgeEffectFactory = BounceEdgeEffectFactory()
        }
        // Runs after the adapter is attached so that replaceItems reaches the list being shown.
        loadSignificators()
    }

    /**
     * Builds the rows in a fixed order: the no-significator option, the prompt option, then the
     * decks in the order getDecks returns them.
     */
    private fun loadSignificators() {
        val significatorsList = arrayListOf<PickSignificatorParentModel>()

        if (readingViewModel.pickSignificatorFrom == 0 ||
            readingViewModel.pickSignificatorFrom == 1) {
            // Add the option for no significator.
            val pickSignificatorHolder = PickSignificatorParentModel(-1,
                arrayListOf(),
                0)
            significatorsList.add(pickSignificatorHolder)
        }
        if (readingViewModel.pickSignificatorFrom == 0) {
            // Add the option to ask for the significator when the user starts a get card session.
            val pickSignificatorHolder = PickSignificatorParentModel(-2,
                arrayListOf(),
                0)
            significatorsList.add(pickSignificatorHolder)
        }

        // Each deck's cards come from buildHistoryCards, honoring the current deck's majors-only
        // setting, and are then filtered through isPositionAvailable.
        readingViewModel.getDecks().forEach { deck ->
            val historyCards =  readingViewModel.buildHistoryCards(
                0,
                deck,
                false,
                false,
                false,
                readingViewModel.deck.isUseMajorsOnly,
            )
            val significators = ArrayList<HistoryCard>()
            historyCards.forEach {
                if (isPositionAvailable(it.deckId, it.position))
                    significators.add(it)
            }
            if (significators.isNotEmpty()) {
                // Show only decks for which a significator can be selected
                val pickSignificatorHolder = PickSignificatorParentModel(deck.deckId,
                    significators.toList(),
                    -1)
                significatorsList.add(pickSignificatorHolder)
            }
        }

        pickAdapter?.replaceItems(significatorsList)
    }

    /**
     * Looks up each icon of the current spread in cardDataMap by its iconIndex. A slot holding
     * Triple(3, 12, text) makes card 12 of deck 3 unavailable. Empty slots are skipped.
     */
    private fun isPositionAvailable(deckId: Int, position: Int): Boolean {
        // Only when picking for a spread are cards already placed in it excluded
        if (readingViewModel.pickSignificatorFrom != 2)
            return true
        val cards = readingViewModel.currentSpread.icons
        cards.forEach { spreadCard ->
            val tripleData = readingViewModel.cardDataMap[spreadCard.iconIndex]
            tripleData?.let {
                if ((it.first == deckId) && (it.second == position))
                    return false
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout. fragment_pick_significator,
            container,
            false
        )
    }

    /**
     * Detaching the adapter and clearing its callbacks leaves it holding no lambdas that refer to
     * this fragment or its activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<RecyclerView>(ResourceIds.rvCards)!!.run {
            adapter = null
        }
        pickAdapter?.run {
            onPositionSelected = null
            onCardSelected = null
            onCardLongClick = null
        }
        pickAdapter = null
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as current before the list is built.
        readingViewModel.currentScreenLiveData.value = Screen.PICK_A_SIGNIFICATOR
        setupRecyclerView()
    }
}
