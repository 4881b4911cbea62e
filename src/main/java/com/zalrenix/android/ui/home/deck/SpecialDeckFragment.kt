/*
 * Shows a searchable list of eligible decks where the user can download a deck, either directly or
 * after a rewarded ad, and switch its special flag on or off. Deck data comes from homeViewModel
 * and is filtered into filteredDecks for the adapter. Search text narrows that list into allDecks
 * after a 300 ms pause. Download events arrive from downloadDeckManager as (state, deck id,
 * percent) triples; they update both the Deck object and the visible row whose progress bar tag
 * matches the deck id. A true value on isDecksLoading starts the download of the deck held in
 * deckNeedDownload.
 */
package com.zalrenix.android.ui.home.deck

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.binding.AbstractDeckSpecialItemBinding as ItemDeckSpecialBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.VerticalProgressBar
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpecialDeckFragment : HiltSearchFragmentBase() {
    @Inject lateinit var downloadDeckManager: DownloadDeckManager
    @Inject
    lateinit var appPreferences: PreferenceStore
    @Inject lateinit var appManager: DeviceInfo
    private lateinit var specialDecksAdapter: DeckAdapter

    /**
     * Deck picked before a rewarded ad is shown; onDownloadRequestChanged downloads it once
     * isDecksLoading turns true.
     */
    private var deckNeedDownload: Deck? = null

    /**
     * The cast throws on first access unless the fragment is hosted by HomeActivity; the view
     * models below are read from it, so their state is shared with the activity.
     */
    val homeActivity: HomeActivity by lazy {
        requireActivity() as HomeActivity
    }

    private val readingViewModel: ReadingViewModel by lazy {
        homeActivity.readingViewModel
    }
    private val homeViewModel: HomeViewModel by lazy {
        homeActivity.homeViewModel
    }
    private val firebaseViewModel: FirebaseViewModel by lazy {
        homeActivity.firebaseViewModel
    }

    /**
     * Search results, a subset of filteredDecks, cleared and rebuilt on every search that gets
     * past the debounce.
     */
    private val allDecks = arrayListOf<Deck>()
    /**
     * Eligible decks, rebuilt on each decks emission; searches always run over this list.
     */
    private val filteredDecks = arrayListOf<Deck>()

    /**
     * Last trimmed query; used to skip repeated text events and to drop delayed searches that a
     * newer query has replaced.
     */
    private var searchQuery: String = ""

    private val adapterListener = object : DeckAdapter.Listener {

        // Switching a deck off first checks deck 999: its significator's first four decimal digits
        // are compared with the deck id, e.g. significator 10230045 gives "1023", and a match to
        // deck 1023 resets it to -1 both locally and in the view model.
        override fun onDownloadToggled(deck: Deck, checked: Boolean) {
            if (!checked) {
                // Clear the significator of deck 999 when it belongs to the deck being switched off
                val deckSave = homeViewModel.decks.value?.firstOrNull { it.deckId == 999 }
                if (deckSave != null && deckSave.significator >= 0) {
                    val deckId = deckSave.significator.toString().substring(0, 4)
                    if (deckId.toInt() == deck.deckId) {
                        deckSave.significator = -1
                        homeViewModel.updateSignificator(999, -1)
                    }
                }
            }
            // The new flag is set on the shared Deck object and persisted whether or not the
            // significator was cleared.
            deck.isSpecial = checked
            homeViewModel.updateDeckSpecial(deck.deckId, checked)
        }

        // The branch depends on the button's current label: when it reads as the download label
        // the deck downloads at once; otherwise the deck is remembered and the rewarded ad is
        // shown.
        override fun onWatchAdClicked(deck: Deck, tv: AppCompatTextView, progressBar: View) {
            if (tv.text.toString() == getString(R.string.label_download)) {
                startDownload(deck)
            } else {
                deckNeedDownload = deck
                homeActivity.adsManager.showRewardedAd()
            }
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner and are also removed explicitly in
     * onDestroyView.
     */
    private fun observeViewModels() {
        homeViewModel.decks.observe(viewLifecycleOwner) { rewardDecks -> onDecksChanged(rewardDecks) }

        downloadDeckManager.observe(viewLifecycleOwner) { triple ->
            onDownloadStateChanged(triple)
        }

        homeViewModel.isDecksLoading.observe(viewLifecycleOwner){
            onDownloadRequestChanged(it)
        }
    }

    /**
     * Reads the current value of homeViewModel.decks rather than the argument and keeps decks that
     * are premium or fully accessible, shown by remote config, not coming soon, and not ids 998 or
     * 999. Resetting the adapter to filteredDecks replaces any search result on screen.
     */
    private fun onDecksChanged(rewardDecks: List<Deck>?) {
        // Filter ineligible decks
        val filtered = homeViewModel.decks.value.orEmpty()
            .filter { deck ->
                (DeckCatalog.instance.isPremiumDeck(deck.deckId) || deck.hasFullAccess)
                        && firebaseViewModel.remoteConfig.deckConfig.isDeckShow(deck.deckId)
                        && !deck.isComingSoon
                        && deck.deckId != 998
                        && deck.deckId != 999
            }.toList()

        filteredDecks.clear()
        filteredDecks.addAll(filtered)
        specialDecksAdapter.setItems(filteredDecks)
    }

    // triple: (state, deck id, progress percent)
    private fun onDownloadStateChanged(triple: Triple<Int, Int, Int>?) {
        if (triple == null) return
        if (specialDecksAdapter.items.isEmpty()) return
        val fromDeckId = triple.second
        if (fromDeckId == 998 || fromDeckId == 999) return
        val percent = triple.third
        val deck = specialDecksAdapter.items.firstOrNull { it.deckId == fromDeckId }
            ?: filteredDecks.firstOrNull { it.deckId == fromDeckId } ?: return
        when (triple.first) {
            // not enough storage for the download
            0 -> {
                deck.percent = -1
                val rvDecks = requireView().findViewById<RecyclerView>(R.id.lvSettingSpecialDeck)
                for (i in 0 until rvDecks.childCount) {
                    val child = rvDecks.getChildAt(i)
                    val progressBar = child.findViewById<View>(R.id.vertical_progress_bar)
                    if (progressBar.tag != null && fromDeckId.toString() == progressBar.tag.toString()) {
                        playBounceAnimation(progressBar)
                        child.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.INVISIBLE
                        child.findViewById<View>(R.id.switch_on_off).visibility = View.GONE
                        break
                    }
                }
            }

            // download progress
            DownloadDeckManager.PROCESS_PROGRESS -> {
                deck.percent = percent
                val rvDecks = requireView().findViewById<RecyclerView>(R.id.lvSettingSpecialDeck)
                for (i in 0 until rvDecks.childCount) {
                    val child = rvDecks.getChildAt(i)
                    val progressBar = child.findViewById<VerticalProgressBar>(R.id.vertical_progress_bar)
                    if (progressBar.tag != null && fromDeckId.toString() == progressBar.tag.toString()) {
                        progressBar.visibility = View.VISIBLE
                        child.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.INVISIBLE
                        child.findViewById<View>(R.id.switch_on_off).visibility = View.GONE
                        progressBar.setCurrentValue(percent)
                        break
                    }
                }
            }

            // download finished
            DownloadDeckManager.PROCESS_SUCCESS -> {
                deck.percent = 100
                deck.downloaded = true
                deck.isCardOfTheDay = true
                val rvDecks = requireView().findViewById<RecyclerView>(R.id.lvSettingSpecialDeck)
                for (i in 0 until rvDecks.childCount) {
                    val child = rvDecks.getChildAt(i)
                    val progressBar = child.findViewById<View>(R.id.vertical_progress_bar)
                    if (progressBar.tag != null && fromDeckId.toString() == progressBar.tag.toString()) {
                        playBounceAnimation(progressBar)
                        child.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.GONE
                        child.findViewById<View>(R.id.switch_on_off).visibility = View.VISIBLE
                        break
                    }
                }
            }

            // download failed
            DownloadDeckManager.PROCESS_FAIL -> {
                deck.percent = -1
                val rvDecks = requireView().findViewById<RecyclerView>(R.id.lvSettingSpecialDeck)
                for (i in 0 until rvDecks.childCount) {
                    val child = rvDecks.getChildAt(i)
                    val progressBar = child.findViewById<View>(R.id.vertical_progress_bar)
                    if (progressBar.tag != null && fromDeckId.toString() == progressBar.tag.toString()) {
                        playBounceAnimation(progressBar)
                        child.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.VISIBLE
                        child.findViewById<View>(R.id.switch_on_off).visibility = View.GONE
                        break
                    }
                }
            }
        }
    }

    /**
     * Posting false after handling means each download request needs a new true value; the
     * resulting false emission does nothing here.
     */
    private fun onDownloadRequestChanged(isLoading: Boolean?){
        if (isLoading == true){
            if (deckNeedDownload!=null){
                startDownload(deckNeedDownload!!)
            }
            homeViewModel.isDecksLoading.postValue(false)
        }
    }

    /**
     * Wires the search box and clear icon, then builds the adapter; the observers set up later
     * depend on specialDecksAdapter existing.
     */
    private fun initViews() {
        requireView().findViewById<AppCompatImageView>(R.id.ivSearchClear)
            .setOnClickListener { view -> clearSearch(view) }

        requireView().findViewById<TextView>(R.id.edSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The clear icon is shown only for non-blank trimmed text, and a trimmed query equal
            // to the last one stops here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val key = s.toString().trim()
                if (key.isNotBlank()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivSearchClear).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.ivSearchClear).visibility = View.GONE
                }
                if (key == searchQuery) return

                searchQuery = key
                // Debounce: each change waits 300 ms and continues only if no newer query has
                // arrived. For example, typing "st" then "sta" within 300 ms makes the first
                // coroutine see "sta" and exit. Matching is a case-insensitive substring test on
                // the DeckCatalog title, using the untrimmed text.
                launch {
                    delay(300)
                    if (key != searchQuery) return@launch
                    allDecks.clear()
                    if (s.toString().isNotBlank()) {
                        for (deck in filteredDecks) {
                            if (DeckCatalog.instance.getDeckTitle(deck.deckId).lowercase(Locale.getDefault())
                                    .contains(s.toString().lowercase(Locale.getDefault()))
                            ) {
                                allDecks.add(deck)
                            }
                        }
                        specialDecksAdapter.setItems(allDecks)
                    } else {
                        specialDecksAdapter.setItems(filteredDecks)
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        specialDecksAdapter = DeckAdapter(firebaseViewModel)
        specialDecksAdapter.setHasStableIds(true)
        specialDecksAdapter.listener = adapterListener
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.lvSettingSpecialDeck)
        recyclerView.apply {
            this.adapter = specialDecksAdapter
            setHasFixedSize(true)
            // Gives the list the overscroll effect defined below, which moves every visible row.
            edgeEffectFactory = SpecialEdgeEffectFactory()
        }
    }

    /**
     * Setting empty text fires the watcher, which hides the icon and restores filteredDecks after
     * the delay.
     */
    private fun clearSearch(view: View) {
        requireView().findViewById<AppCompatEditText>(R.id.edSearch).setText("")
    }

    /**
     * Resets the scale to 1, then springs it toward 0 with a damping ratio of 1, which gives no
     * overshoot. The 0.002 minimum visible change suits a scale value. The view is then made
     * visible.
     */
    private fun playBounceAnimation(view: View) {
        view.scaleX = 1.0f
        view.scaleY = 1.0f
        val scaleProperty = ScaleProperty()
        val spring = SpringAnimation(view, scaleProperty, 0f).apply {
            this.spring.setDampingRatio(1.0f)
            setMinimumVisibleChange(0.002f)
        }
        spring.start()
        view.visibility = View.VISIBLE
    }


    /**
     * Reads scaleX and writes the same value to both axes, so the view scales uniformly.
     */
    private class ScaleProperty : FloatPropertyCompat<View>("") {
        override fun getValue(view: View): Float = view.scaleX
        override fun setValue(view: View, value: Float) {
            view.scaleX = value
            view.scaleY = value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting_special_deck, container, false)
    }

    /**
     * Observers, the adapter listener and the adapter are detached before super, while requireView
     * still returns the view.
     */
    override fun onDestroyView() {
        downloadDeckManager.removeObservers(viewLifecycleOwner)
        homeViewModel.isDecksLoading.removeObservers(viewLifecycleOwner)
        homeViewModel.decks.removeObservers(viewLifecycleOwner)
        specialDecksAdapter.listener = null
        requireView().findViewById<RecyclerView>(R.id.lvSettingSpecialDeck).adapter = null
        super.onDestroyView()
    }

    /**
     * initViews must run before observeViewModels, because observer callbacks use
     * specialDecksAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.value = Screen.SETTING_SPECIAL
        initViews()
        observeViewModels()
    }


    /**
     * Without a network connection only a toast is shown; otherwise the download uses the selected
     * language from preferences.
     */
    private fun startDownload(deck: Deck) {
        if (!appManager.isNetworkConnected) {
            Toast.makeText(context, getString(R.string.msg_network_is_not_available), Toast.LENGTH_SHORT).show()
            return
        }
        downloadDeckManager.startDeckDownload(deck.deckId, appPreferences.selectedLanguage)
    }

    /**
     * Each edge gets a SpecialEdgeEffect that moves all visible rows instead of only drawing a
     * glow.
     */
    class SpecialEdgeEffectFactory() : RecyclerView.EdgeEffectFactory() {
        private class SpecialEdgeEffect(private val direction: Int, private val recyclerView: RecyclerView, context: Context) : EdgeEffect(context){

            /**
             * The offset is sign × width × delta × 0.4; for example, width 1000 px and delta 0.05
             * give 20 px, negative at the bottom edge. Each row's translationYAnimation is
             * cancelled so the drag sets the position directly. Each child holder is cast to
             * DataBoundViewHolder of the item binding.
             */
            private fun applyPull(deltaDistance: Float) {
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                val translationYValue = sign * recyclerView.width * deltaDistance * 0.4f
                for (i in 0 until recyclerView.childCount) {
                    val itemHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as DataBoundViewHolder<ItemDeckSpecialBinding>
                    itemHolder.translationYAnimation.cancel()
                    itemHolder.itemView.translationY += translationYValue
                }
            }

            /**
             * A fling that hits the edge starts every row's animation with velocity × 0.4 (e.g.
             * 2000 becomes 800), negated at the bottom edge.
             */
            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                val translationVelocity = sign * velocity * 0.4f
                for (i in 0 until recyclerView.childCount) {
                    val itemHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as DataBoundViewHolder<ItemDeckSpecialBinding>
                    itemHolder.translationYAnimation.setStartVelocity(translationVelocity).start()
                }
            }

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                applyPull(deltaDistance)
            }

            /**
             * On release, each row's animation starts with no added velocity.
             */
            override fun onRelease() {
                super.onRelease()
                for (i in 0 until recyclerView.childCount) {
                    val itemHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as DataBoundViewHolder<ItemDeckSpecialBinding>
                    itemHolder.translationYAnimation.start()
                }
            }

            /**
             * Two-argument pull handled the same way as the one-argument form; the displacement is
             * not used.
             */
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                applyPull(deltaDistance)
            }
        }

        override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
            return SpecialEdgeEffect(direction, recyclerView, recyclerView.context)
        }
    }
}
