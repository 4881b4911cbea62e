/*
 * Shows the cards a user can pick as a significator and acts on the pick according to
 * readingViewModel.pickSignificatorFrom, which takes the values 0, 1 or 2. onViewCreated marks the
 * current screen and builds the RecyclerView. generateSignificatorModels fills it with the fixed
 * None and prompt rows first, then card rows that buildModels reads through EncryptedCardStore on
 * a background dispatcher. In flow 2, isPositionFree hides cards already placed in the spread. A
 * click either saves the significator through homeViewModel, records the card for the current
 * spread slot, or opens the get-card screen.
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
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.ui.common.effect.BounceEdgeEffectFactory
import com.mystery.oracles.android.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickSignificatorFragment : InjectableTocFragment() {

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    /**
     * Resolved on first access, not at attach time; requireActivity throws if the fragment is
     * detached, and the cast throws if the host is not a HomeActivity.
     */
    private val activityLazy: HomeActivity by lazy { requireActivity() as HomeActivity }
    /**
     * Both view models come from the host activity, so state written here is shared with it rather
     * than owned by this fragment.
     */
    private val homeViewModelLazy: HomeViewModel by lazy { homeActivity.homeViewModel }
    private val readingViewModelLazy: ReadingViewModel by lazy { homeActivity.readingViewModel }
    private var adapter: SignificatorAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pick_significator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the list is built; assigning LiveData.value must happen on the main thread.
        readingViewModel.currentScreenLiveData.value = Screen.PICK_A_SIGNIFICATOR
        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still set during onDestroyView, so the lookup succeeds; detaching the
        // adapter and clearing both listeners drops the lambdas that capture this fragment.
        view?.findViewById<RecyclerView>(ResourceIds.rvCards)!!.adapter = null
        adapter?.itemClickListener = null
        adapter?.imageClickListener = null
        adapter = null
    }

    private fun setupRecyclerView() {
        // The !! throws if this runs before onCreateView has produced a view, so it is called only
        // from onViewCreated.
        view?.findViewById<RecyclerView>(ResourceIds.rvCards)!!.let { recyclerView ->
            adapter = SignificatorAdapter(
                appManager,
                (recyclerView.context.applicationContext as ZalrenixApplication).cipher,
                GlideApp.with(recyclerView)
            ).apply {
                // A cardPosition of -1 is the None row or a deck header, -2 is the prompt row, and
                // any other value is a real card; each case then branches on pickSignificatorFrom.
                itemClickListener = { model ->
                    when (model.cardPosition) {
                        -1 -> {
                            // None
                            when (readingViewModel.pickSignificatorFrom) {
                                // In flow 1, None skips choosing a card and goes straight to the
                                // get-card screen.
                                1 -> {
                                    homeActivity.openGetCard()
                                }
                                // In flow 2 no None row is listed, so a -1 row here can only be a
                                // deck header, and the tap is ignored.
                                2 -> {
                                }
                                else -> {
                                    // Stores -1 as the deck's significator.
                                    readingViewModel.deck.significator = model.cardPosition
                                    homeViewModel.updateSignificator(
                                        readingViewModel.deck.deckId,
                                        model.cardPosition
                                    )
                                    // The significator is persisted first, then the picker is
                                    // left.
                                    homeActivity.onBackPressed()
                                }
                            }
                        }
                        -2 -> {
                            // Prompt at the start of get card
                            readingViewModel.deck.significator = model.cardPosition
                            // Stores -2 as the deck's significator, for the prompt at the start of
                            // get card.
                            homeViewModel.updateSignificator(
                                readingViewModel.deck.deckId,
                                model.cardPosition
                            )
                            homeActivity.onBackPressed()
                        }
                        else -> {
                            when (readingViewModel.pickSignificatorFrom) {
                                1 -> {
                                    // The picked card is recorded as a history card, and
                                    // jumpPosition is set to 1, before the get-card screen opens.
                                    readingViewModel.addHistoryCard(
                                        readingViewModel.createHistoryCard(model.deckId, model.cardPosition)
                                    )
                                    readingViewModel.jumpPosition = 1
                                    homeActivity.openGetCard()
                                }
                                2 -> {
                                    // The triple is keyed by the spread slot being filled;
                                    // isPositionFree later reads its second value (the position)
                                    // to hide this card from later picks.
                                    readingViewModel.cardDataMap[readingViewModel.indexOfCard] =
                                        Triple(model.deckId, model.cardPosition, model.cardName)
                                    homeActivity.onBackPressed()
                                }
                                else -> {
                                    // Flow 0 saves the card as the deck's significator and
                                    // returns; deck 999 keeps the card's deck too.
                                    readingViewModel.deck.significator =
                                        if (readingViewModel.deck.deckId == 999) model.deckId * 10000 + model.cardPosition
                                        else model.cardPosition
                                    // Worked case: for deck 999, deckId 3 with card 12 gives 3 *
                                    // 10000 + 12 = 30012; for any other deck the same card stores
                                    // 12.
                                    homeViewModel.updateSignificator(
                                        readingViewModel.deck.deckId,
                                        readingViewModel.deck.significator
                                    )
                                    homeActivity.onBackPressed()
                                }
                            }
                        }
                    }
                }
                // position indexes the adapter's current items, which maps the tapped image back
                // to its model.
                imageClickListener = { imageView, position ->
                    adapter!!.items[position].let {
                        homeActivity.animateDeckThumb(imageView, it.deckId, it.cardPosition)
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.edgeEffectFactory = BounceEdgeEffectFactory()
            // Called after the adapter is attached, so the loaded list lands in the adapter the
            // RecyclerView shows.
            generateSignificatorModels()
        }
    }

    private fun generateSignificatorModels() {
        // The scope uses the fragment's inherited coroutineContext; the launched block runs there,
        // except for the withContext section.
        val coroutineScope = CoroutineScope(coroutineContext)
        coroutineScope.launch {
            // Generate the signficator items from the deck
            val list = mutableListOf<PickSignificatorModel>()

            // None
            if (readingViewModel.pickSignificatorFrom == 0
                || readingViewModel.pickSignificatorFrom == 1) {
                // The None row has deckId -1, cardPosition -1 and type -1, and is listed only in
                // flows 0 and 1.
                list += PickSignificatorModel(
                    -1,
                    -1,
                    getString(R.string.card_setting_significatior_none),
                    -1
                )
            }

            // Prompt at the start of get card
            if (readingViewModel.pickSignificatorFrom == 0) {
                // The prompt row uses cardPosition -2 so the click listener can tell it apart from
                // None; it is listed in flow 0 only.
                list += PickSignificatorModel(
                    -1,
                    -2,
                    getString(R.string.card_setting_significatior_prompt_at_start_of_get_card),
                    -1
                )
            }

            // Every card's text is read and split here, so this work is kept off the main thread.
            withContext(Dispatchers.Default) {
                // Models
                if (readingViewModel.deck.deckId == 999) {
                    // Deck 999 lists cards from each deck returned by getDecks. Each group follows
                    // a header row of type 0 that carries the deck title. A deck with no free
                    // cards gets neither a header nor rows.
                    readingViewModel.getDecks().forEach { deck ->
                        buildModels(deck, readingViewModel.deck.isUseMajorsOnly).let { models ->
                            if (models.isNotEmpty()) {
                                list += PickSignificatorModel(-1, -1, DeckCatalog.getDeckTitle(deck.deckId), 0)
                                list += models
                            }
                        }
                    }
                } else {
                    // Any other deck lists only its own cards.
                    list += buildModels(readingViewModel.deck, readingViewModel.deck.isUseMajorsOnly)
                }
            }
            // This runs back in the launch context; the ?. skips the update if onDestroyView has
            // already cleared the adapter.
            adapter?.setItems(list)
        }
    }

    /**
     * Returns one model per free card, in listed order: the Majors section's range followed by its
     * additionalMajors, or positions 1 through getCardCount when useMajorsOnly is false. A card
     * count of 0 gives an empty list.
     */
    private fun buildModels(deck: Deck, useMajorsOnly: Boolean): List<PickSignificatorModel> {
        val deckId = deck.deckId
        val items = mutableListOf<PickSignificatorModel>()
        val cardCount = DeckCatalog.getCardCount(deckId)
        if (useMajorsOnly) {
            // When no section is named Majors, find yields null, so both the range loop and the
            // additionalMajors loop are skipped and the result is empty.
            DeckCatalog.getDeckSections(deckId).find { it.name == "Majors" }.let { section ->
                section?.range?.forEach { position ->
                    if (isPositionFree(position)) {
                        // Each "%" becomes "&#37", then the text is split on "---". The first
                        // part, minus one leading and one trailing newline, is the name:
                        // "\nName\n---text" gives "Name".
                        val cardText = EncryptedCardStore.readText(
                                    homeActivity.getCardDataDir(),
                                    (homeActivity.applicationContext as ZalrenixApplication).cipher,
                                    deckId,
                                    position,
                                    appPreferences.getSelectedLanguage()
                            )
                                .replace("%", "&#37")
                                .split("---")
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        items += (
                                PickSignificatorModel(
                                    deckId,
                                    position,
                                    cardText.elementAt(0).removePrefix("\n").removeSuffix("\n"),
                                    -1
                                )
                                )
                    }
                }
                // The additionalMajors positions are appended after the range, and each one is
                // still filtered by isPositionFree.
                if (section != null && !section.additionalMajors.isEmpty()) {
                    section.additionalMajors.forEach { position ->
                        if (isPositionFree(position)) {
                            val cardText = EncryptedCardStore.readText(
                                homeActivity.getCardDataDir(),
                                (homeActivity.applicationContext as ZalrenixApplication).cipher,
                                deckId,
                                position,
                                appPreferences.getSelectedLanguage()
                            )
                                .replace("%", "&#37")
                                .split("---")
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            items += PickSignificatorModel(
                                deckId,
                                position,
                                cardText.elementAt(0).removePrefix("\n").removeSuffix("\n"),
                                -1
                            )
                        }
                    }
                }
            }
        } else {
            // Full deck
            for (position in 1..cardCount) if (isPositionFree(position)) {
                // Card names are taken the same way as in the Majors branch: the first "---" part,
                // minus one leading and one trailing newline.
                val cardText = EncryptedCardStore.readText(
                    homeActivity.getCardDataDir(),
                    (homeActivity.applicationContext as ZalrenixApplication).cipher,
                    deckId,
                    position,
                    appPreferences.getSelectedLanguage()
                )
                    .replace("%", "&#37")
                    .split("---")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                items += PickSignificatorModel(
                    deckId,
                    position,
                    cardText.elementAt(0).removePrefix("\n").removeSuffix("\n"),
                    -1
                )
            }
        }
        return items
    }

    /**
     * Only flow 2 filters; every other flow shows every card. A position counts as taken when any
     * spread icon's cardDataMap entry holds the same position, and the entry's deckId is not
     * compared.
     */
    private fun isPositionFree(position: Int): Boolean {
        // Go over each card in spreadInfo and check if the position has been claimed
        return if (readingViewModel.pickSignificatorFrom == 2) {
            readingViewModel.currentSpread.icons.forEach {
                if (readingViewModel.cardDataMap[it.iconIndex]?.second == position) {
                    // forEach is inline, so this return exits isPositionFree itself, not just the
                    // lambda.
                    return false
                }
            }
            true
        } else true
    }

    /**
     * homeViewModel and readingViewModel below wrap their lazy fields the same way; homeActivity
     * alone is public.
     */
    val homeActivity: HomeActivity
        get() = activityLazy

    private val homeViewModel: HomeViewModel
        get() = homeViewModelLazy

    private val readingViewModel: ReadingViewModel
        get() = readingViewModelLazy
}
