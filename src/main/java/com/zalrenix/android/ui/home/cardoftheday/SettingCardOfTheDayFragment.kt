/*
 * Shows a searchable list of decks for the card-of-the-day setting, where each row can be switched
 * on as card of the day, downloaded directly, or unlocked by a video ad first. Decks from
 * homeViewModel.decks are filtered into filteredDecks, and search text narrows them into
 * sourceDecks after a 300 ms debounce; the adapter shows one list or the other. Download events
 * from downloadDeckManager update the matching Deck and, if its row is on screen, that row's
 * progress bar, button and switch. When isDecksLoading turns true, the deck saved by a watch-video
 * click is downloaded. A custom edge effect moves visible rows on overscroll and fling.
 */
package com.zalrenix.android.ui.home.cardoftheday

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
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.MySwitch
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

class SettingCardOfTheDayFragment : PickerFragmentBase() {

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    private lateinit var settingCardOfTheDayAdapter: DeckListAdapter
    /**
     * Set when the user takes the video-ad path; read by the isDecksLoading observer to know which
     * deck to download.
     */
    private var deckNeedDownload: Deck? = null

    /**
     * These lazy view models, like homeActivity below, require the host to be a HomeActivity;
     * otherwise the cast throws ClassCastException on first access.
     */
    private val homeViewModel : HomeViewModel by lazy {
        homeActivity.homeViewModel
    }

    private val readingViewModel  : ReadingViewModel by lazy {
        homeActivity.readingViewModel
    }

    private val firebaseViewModel : FirebaseViewModel by lazy {
        homeActivity.firebaseViewModel
    }

    /**
     * Holds the search result, rebuilt from filteredDecks on every applied query.
     */
    private val sourceDecks = arrayListOf<Deck>()
    /**
     * Holds every deck that passes the visibility filter in observeViewModels; it is the base list
     * for searching.
     */
    private val filteredDecks = arrayListOf<Deck>()

    /**
     * Last trimmed query; a delayed filter job compares against it to find out whether it is
     * stale.
     */
    private var searchQuery = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setting_card_of_the_day, container, false)
    }

    val homeActivity : HomeActivity by lazy {
        requireActivity() as HomeActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches everything bound to this view's lifecycle, then clears the listener and the
        // RecyclerView's adapter, because the adapter field lives on in the fragment after the
        // view is gone.
        downloadDeckManager.removeObservers(viewLifecycleOwner)
        homeViewModel.isDecksLoading.removeObservers(viewLifecycleOwner)
        homeViewModel.decks.removeObservers(viewLifecycleOwner)

        settingCardOfTheDayAdapter.setListener(null)

        requireView()
            .findViewById<RecyclerView>(ResourceIds.rvSettingCardOfTheDay)
            .adapter = null
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks this screen as current in the shared reading view model before the views are set
        // up.
        readingViewModel.currentScreenLiveData.value = Screen.SETTING_CARD_OF_THE_DAY

        // initiateViews assigns the lateinit adapter, which every observer in observeViewModels
        // uses, so it must run first.
        initiateViews()
        observeViewModels()
    }

    private fun initiateViews() {
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchClear).setOnClickListener {
            requireView().findViewById<AppCompatEditText>(ResourceIds.edSearch).setText("")
        }

        requireView().findViewById<TextView>(ResourceIds.edSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            // The clear icon follows the trimmed text. A filter job starts only when the trimmed
            // text changes, so typing "tar" then "tar " starts no second job.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val string = s.toString().trim()

                if (string.isNotBlank()) {
                    requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchClear).visibility = View.VISIBLE
                }
                else {
                    requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchClear).visibility = View.GONE
                }

                if (string != searchQuery) {
                    searchQuery = string

                    // Example: typing "ta" and then "tar" within 300 ms. The "ta" job wakes up,
                    // finds searchQuery is "tar", and returns, so only "tar" filters the list.
                    launch {
                        // debounce: only the latest query is applied
                        delay(300)
                        if (string != searchQuery) return@launch

                        // Matching is a case-insensitive substring test, in the default locale, on
                        // the deck title from DeckCatalog; blank text restores the full
                        // filteredDecks.
                        sourceDecks.clear()
                        if (s.toString().isNotBlank()) {
                            for (deck in filteredDecks) {
                                if (DeckCatalog.instance.getDeckTitle(deck.deckId).lowercase(Locale.getDefault()).contains(s.toString().lowercase(
                                        Locale.getDefault()))) {
                                    sourceDecks.add(deck)
                                }
                            }
                            settingCardOfTheDayAdapter.setItems(sourceDecks)
                        }
                        else {
                            settingCardOfTheDayAdapter.setItems(filteredDecks)
                        }
                    }
                }
            }
        })

        settingCardOfTheDayAdapter = DeckListAdapter(firebaseViewModel)
        settingCardOfTheDayAdapter.apply {
            setHasStableIds(true)
            setListener(deckClickListener)
        }

        requireView()
            .findViewById<RecyclerView>(ResourceIds.rvSettingCardOfTheDay)
            .run {
                adapter = settingCardOfTheDayAdapter
                setHasFixedSize(true)
                edgeEffectFactory = CardEdgeEffectFactory()
            }

    }

    private fun observeViewModels() {
        homeViewModel.decks.observe(viewLifecycleOwner) {
            // The observer ignores its argument and rereads decks.value, treating null as an empty
            // list.
            val items = homeViewModel.decks.value ?: arrayListOf()

            // filterNot with negated tests keeps a deck only if it is premium or fully accessible,
            // shown by remote config, not coming soon, and its id is not 998 or 999. A premium
            // deck marked coming soon is dropped.
            val filteredList = items.filterNot {deck ->
                !(DeckCatalog.instance.isPremiumDeck(deck.deckId) || deck.hasFullAccess)
                        || !firebaseViewModel.remoteConfig.deckConfig.isDeckShow(deck.deckId)
                        || deck.isComingSoon
                        ||deck.deckId == 998
                        ||deck.deckId == 999
            }

            filteredDecks.clear()
            filteredDecks.addAll(filteredList)
            settingCardOfTheDayAdapter.setItems(filteredDecks)
        }

       // Each event is a triple of status code, deck id and percent. Events are ignored when null,
       // when the adapter has no items, or for ids 998 and 999.
       downloadDeckManager.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                if (settingCardOfTheDayAdapter.items.isNullOrEmpty()) return@observe

                val entityId = it.second

                if (entityId == 998 || entityId == 999) return@observe

                val percent = it.third

            // The adapter's items are searched first, then filteredDecks; an id found in neither
            // is ignored.
            val item = settingCardOfTheDayAdapter.items.firstOrNull { it.deckId == entityId }
                ?: filteredDecks.firstOrNull { it.deckId == entityId }
                ?: return@observe

                // Each branch first sets fields on the Deck so a later rebind shows the new state,
                // then looks for the visible row whose progress-bar tag equals the deck id as
                // text. Rows off screen are left to that rebind.
                when (it.first) {
                    // not enough storage for the download
                    0 -> {

                        // A percent of -1 marks that no download is in progress.
                        item.percent = -1

                        // The observer runs only while the view lifecycle is active, so the view
                        // is expected to exist here; otherwise !! throws.
                        val rv = (view?.findViewById<RecyclerView>(ResourceIds.rvSettingCardOfTheDay))!!
                        for (index in 0 until rv.childCount) {
                            val holder = rv.getChildAt(index)

                            val vertical =
                                holder.findViewById<View>(R.id.vertical_progress_bar)

                            if (vertical.tag != null
                                && entityId.toString() == vertical.tag.toString()) {
                                animateCardBounce(vertical)
                                holder.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.INVISIBLE
                                holder.findViewById<View>(R.id.switch_on_off).visibility = View.GONE

                                break
                            }
                        }
                    }
                    // download progress
                    DownloadDeckManager.PROCESS_PROGRESS -> {

                        // Both the model and the visible bar get the same percent, hiding the ad
                        // button and switch while the download runs.
                        item.percent = percent

                        val rv = (view?.findViewById<RecyclerView>(ResourceIds.rvSettingCardOfTheDay))!!
                        for (index in 0 until rv.childCount) {
                            val holder = rv.getChildAt(index)
                            val vertical =
                                holder.findViewById<VerticalProgressBar>(R.id.vertical_progress_bar)

                            if (vertical.tag != null
                                && entityId.toString() == vertical.tag.toString()) {
                                vertical.visibility = View.VISIBLE
                                holder.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.INVISIBLE
                                holder.findViewById<View>(R.id.switch_on_off).visibility = View.GONE
                                vertical.setCurrentValue(percent)

                                break
                            }
                        }
                    }
                    // download finished
                    DownloadDeckManager.PROCESS_SUCCESS -> {

                        // Success marks the deck as downloaded and as card of the day locally; the
                        // row then shows the switch checked and hides the ad button.
                        item.apply {
                            this.percent = 100
                            downloaded = true
                            isCardOfTheDay = true
                        }

                        val rv = (view?.findViewById<RecyclerView>(ResourceIds.rvSettingCardOfTheDay))!!
                        for (index in 0 until rv.childCount) {

                            val holder = rv.getChildAt(index)
                            val vertical =
                                holder.findViewById<View>(R.id.vertical_progress_bar)

                            if (vertical.tag != null
                                && entityId.toString() == vertical.tag.toString()) {
                                animateCardBounce(vertical)
                                holder.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.GONE
                                (holder.findViewById<View>(R.id.switch_on_off) as MySwitch).run {
                                    visibility = View.VISIBLE
                                    setChecked(item.isCardOfTheDay)
                                }
                                break
                            }
                        }
                    }
                    // download failed
                    DownloadDeckManager.PROCESS_FAIL -> {
                        // On failure the ad button is shown again and the switch hidden, so the
                        // row offers the download path once more.
                        item.percent = -1

                        val rv = (view?.findViewById<RecyclerView>(ResourceIds.rvSettingCardOfTheDay))!!
                        for (index in 0 until rv.childCount) {
                            val holder = rv.getChildAt(index)
                            val vertical =
                                holder.findViewById<View>(R.id.vertical_progress_bar)

                            if (vertical.tag != null
                                && entityId.toString() == vertical.tag.toString()) {
                                animateCardBounce(vertical)
                                holder.findViewById<View>(R.id.tvWatchVideoAd).visibility = View.VISIBLE
                                holder.findViewById<View>(R.id.switch_on_off).visibility = View.GONE

                                break
                            }
                        }
                    }
                }
         }

        // When the flag turns true, the pending deck is downloaded and the flag is reset with
        // postValue(false); that later false call re-enters this observer but does nothing.
        homeViewModel.isDecksLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                deckNeedDownload?.let { startDownload(it) }
                homeViewModel.isDecksLoading.postValue(false)
            }
        }
    }

    /**
     * Resets scale to 1 and then springs both axes toward 0 with a damping ratio of 1, which
     * settles without overshoot. The 0.002 minimum visible change suits a value on a 0-to-1 scale.
     */
    private fun animateCardBounce(view: View) {
        view.scaleX = 1f
        view.scaleY = 1f

        val spring = SpringAnimation(view, CardScaleProperty(), 0f).apply {
            this.spring.setDampingRatio(1f)
            setMinimumVisibleChange(0.002f)
        }

        spring.start()

        view.visibility = View.VISIBLE
    }

    private fun startDownload(deck: Deck) {

        // Without a network connection, only a toast is shown and nothing is queued. Otherwise the
        // download uses the language stored in preferences.
        if (!appManager.isNetworkConnected) {
            Toast.makeText(context, getString(R.string.msg_network_is_not_available), Toast.LENGTH_SHORT).show()
        }
        else {
            downloadDeckManager.startDeckDownload(deck.deckId, appPreferences.getSelectedLanguage())
        }
    }

    private val deckClickListener = object: DeckListAdapter.DeckListener {
        override fun onCheckedChanged(deck: Deck, checked: Boolean) {
            // The Deck object is updated before the view model call, so a rebind of the row shows
            // the switch state right away.
            deck.isCardOfTheDay = checked
            homeViewModel.updateDeckCardOfTheDay(deck.deckId, checked)
        }

        override fun onWatchVideoClick(deck: Deck, tv: AppCompatTextView, progressBar: View) {
            // The path is chosen by comparing the button's label text with the localized download
            // string. Any other label saves the deck and shows a video ad, and the download then
            // waits on isDecksLoading.
            if (tv.text.toString() == getString(R.string.label_download)) {
                startDownload(deck)
            }
            else {
                deckNeedDownload = deck
                homeActivity.adsManager.showVideoAd()
            }
        }
    }

    /**
     * One animated value drives both scale axes, and scaleX is read back as the current value. The
     * property name is empty.
     */
    class CardScaleProperty():FloatPropertyCompat<View>("") {

        override fun getValue(view: View): Float {
            return view.scaleX
        }

        override fun setValue(view: View, value: Float) {
            view.scaleX = value
            view.scaleY = value
        }
    }

    /**
     * A new CardEdgeEffect is created for each edge direction the RecyclerView asks for.
     */
    class CardEdgeEffectFactory() : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return CardEdgeEffect(direction, view, view.context)
        }

        class CardEdgeEffect(private val direction: Int, private val recyclerView: RecyclerView, context: Context): EdgeEffect(context) {
            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                // Example: a fling at the bottom edge with velocity 1000 gives each visible holder
                // a start velocity of -400, moving the rows upward; at the top edge it would be
                // +400.
                val translationY = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -velocity else velocity) * 0.4f

                for (index in 0 until recyclerView.childCount) {
                    // Every child's holder must be a BindingViewHolder, or this cast throws
                    // ClassCastException.
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index)) as DataBoundViewHolder<*>

                    holder.translationYAnimation
                        .setStartVelocity(translationY)
                        .start()
                }
            }

            /**
             * Both onPull overloads pass the same delta to stretchCards; the displacement argument
             * is not used.
             */
            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                stretchCards(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                stretchCards(deltaDistance)
            }

            /**
             * When the pull ends, each visible holder's translationYAnimation starts again, after
             * stretchCards had cancelled it.
             */
            override fun onRelease() {
                super.onRelease()

                for (i in 0 until recyclerView.childCount) {
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as DataBoundViewHolder<*>
                    holder.translationYAnimation.start()
                }
            }

            /**
             * deltaDistance is a fraction of the list width. Example: width 1000 px and delta 0.05
             * at the top edge add 20 px to each row, and the shifts build up over successive
             * pulls.
             */
            private fun stretchCards(deltaDistance: Float) {
                val translationY = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1) *
                        recyclerView.width *
                        deltaDistance * 0.4f

                for (index in 0 until recyclerView.childCount) {
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index)) as DataBoundViewHolder<*>
                    // The running animation is cancelled first so that it does not overwrite the
                    // manual translation.
                    holder.translationYAnimation.cancel()
                    holder.itemView.translationY += translationY
                }
            }
        }
    }
}
