/*
 * Fragment where the user fills each position of the current spread with a card and then saves the
 * reading. onViewCreated marks the screen and calls setupViews, which restores the question, shows
 * the done button only when every position has a card, and wires a CardSelectAdapter to the
 * activity's shared view models. Picking a row stores its index and opens the card picker. Done
 * builds HistoryCard entries and a History and runs per-tab bookkeeping once the history is
 * created. onStop keeps the typed question in the view model, and onDestroyView detaches the
 * adapter.
 */
package com.zalrenix.android.ui.reading.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import app.util.DateUtils
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.spreads.SpreadTab
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard
import com.mystery.oracles.android.R
import javax.inject.Inject

class NotesFragment : InjectableNotesFragment() {

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    val homeActivity by lazy { requireActivity() as HomeActivity }

    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    private val firebaseViewModel: FirebaseViewModel by lazy { homeActivity.firebaseViewModel }

    private val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }

    private fun setupViews() {
        requireView().findViewById<AppCompatEditText>(ResourceIds.edQuestion).setText(readingViewModel.question)
        // A spread with no icons leaves this true, so the done button is then shown.
        var isSelectedEverything = true
        readingViewModel.currentSpread.icons.forEach { item ->
            val cardDetail = readingViewModel.cardDataMap[item.iconIndex]
            if (cardDetail == null) {
                isSelectedEverything = false
            }
        }
        requireView().findViewById<ScalingTextView>(ResourceIds.tvDone).visibility = if (!isSelectedEverything) View.GONE else View.VISIBLE
        requireView().findViewById<ScalingTextView>(ResourceIds.tvDone).setOnClickListener {
            saveHistory(it)
        }
        // cipher, cardBackPath and cardLanguage are set before setItems so the adapter's first
        // bind finds them. cipher comes from the application object.
        val adapter = CardSelectAdapter(appManager, GlideApp.with(this), appPreferences, readingViewModel)
        adapter.cipher = (context?.applicationContext as ZalrenixApplication).cipher
        adapter.cardBackPath = getCardDescriptionImagePath(homeActivity, readingViewModel.deck.deckId )
        // The picker reads readingViewModel.indexOfCard to know which position is being filled, so
        // it is set before opening.
        adapter.onItemClick = { i ->
            readingViewModel.indexOfCard = i
            homeActivity.openPickSignificator()
        }
        adapter.setHasStableIds(true)
        adapter.cardLanguage = appPreferences.selectedLanguage
        requireView().findViewById<RecyclerView>(ResourceIds.rvSelectCard).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ResourceIds.rvSelectCard).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ResourceIds.rvSelectCard).adapter = adapter
        adapter.setItems(readingViewModel.currentSpread.icons)
    }

    private fun saveHistory(view: View) {
        if (appManager.isClickThrottled) return
        // Each icon must already have an entry in cardDataMap, which the done button's visibility
        // guards. decks.value must also hold a deck whose id matches, or first throws.
        readingViewModel.currentSpread.icons.forEach { item ->
            val cardDetail = readingViewModel.cardDataMap[item.iconIndex]!!
            val card = homeViewModel.decks.value!!.first { cardDetail.first == it.deckId }
            // A card is stored unlocked for advice readings or when its deck has full access.
            val isUnlock = readingViewModel.isAdviceReading() || card.hasFullAccess
            val historyCard = HistoryCard(
                position = cardDetail.second,
                deckId = cardDetail.first,
                isUnlock = isUnlock,
                isReversed = item.isReversed
            )
            readingViewModel.addHistoryCard(historyCard)
        }

        val deckId = readingViewModel.deck.deckId
        // The question is read from the field at save time, so unsaved edits are included.
        val question = requireView().findViewById<AppCompatEditText>(ResourceIds.edQuestion).text.toString()
        val date = History.buildDatetimeJson(DateUtils.getCurrentDateTime(appPreferences.selectedLanguage), 0L)
        val history = History(
            deckId = deckId,
            spreadId = readingViewModel.currentSpread.spreadId,
            spread = readingViewModel.currentSpread,
            question = question,
            datetimeJson = date,
            isUnlock = readingViewModel.deck.hasFullAccess
        )

        readingViewModel.createHistory(history) {
            // Runs only after history is created. Custom spreads deduct pointPerVideo points, the
            // all-spreads tab adds one to the trial count, and other tabs change nothing before
            // the toast and navigation.
            when (readingViewModel.readingType) {
                SpreadTab.CustomSpreadTab -> {
                    homeActivity.addPoints(-firebaseViewModel.remoteConfig.appConfig.pointPerVideo)
                }
                SpreadTab.AllSpreadTab -> {

                    appPreferences.optionReadingTrialDeckCount = appPreferences.optionReadingTrialDeckCount +1
                }
                SpreadTab.SuggestedTab, SpreadTab.FavoritesTab -> {

                }
                else -> {

                }
            }
            Toast.makeText(homeActivity, homeActivity.getString(R.string.mes_saved_history), Toast.LENGTH_SHORT).show()
            homeActivity.openResultAfterAd()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_get_list_of_card, container, false)
    }

    override fun onDestroyView() {
        // The adapter is detached while the view still exists, because requireView would throw
        // after super.onDestroyView.
        requireView().findViewById<RecyclerView>(ResourceIds.rvSelectCard).adapter = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Saved here so setupViews can put the text back into the field when the view is created
        // again.
        readingViewModel.question = requireView().findViewById<AppCompatEditText>(ResourceIds.edQuestion).text.toString()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.value = Screen.GET_LIST_OF_CARD
        setupViews()
    }
}
