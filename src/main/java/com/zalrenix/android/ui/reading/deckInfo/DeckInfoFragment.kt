/*
 * Shows the deck held by readingViewModel: its icon, title and reading steps, plus buttons to
 * download or delete its content and to subscribe. The deck object is changed in place. Click
 * handlers and the download observer set its flags, then updateViews works out every button's
 * visibility from them. Subscribing writes the deck back through readingViewModel, schedules its
 * expiry and publishes it on homeViewModel.selectedDeck. All view models come from the
 * HomeActivity host.
 */
package com.zalrenix.android.ui.reading.deckInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.prefs.PreferenceStore
import app.util.DateUtils
import com.google.gson.Gson
import com.mystery.oracles.android.R
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.history.bookmark.getReadingStepsPath
import com.zalrenix.android.platform.ConnectivityLiveData
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.home.readingsteps.ReadingStep
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Deck
import java.io.File
import javax.inject.Inject

/**
 * Tab 0 of the reading hub: the deck, its reading steps, its content (download or delete) and its
 * subscription, either the one free period or one paid with points. DeckSubscriptionWorker ends
 * the subscription when its days have run out.
 */
class DeckInfoFragment : DeckInfoFragmentBase() {

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    /**
     * First use throws if the fragment is detached, and throws a ClassCastException if the host is
     * some other activity.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }
    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }
    private val firebaseViewModel by lazy { homeActivity.firebaseViewModel }

    /** The deck shown; deleteDeckCoroutine reads it. */
    var deck: Deck? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deck_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is set here, before showReadingSteps and the click handlers that read it. The
        // non-null local is what the lambdas below capture.
        val deck = readingViewModel.deck.also { deck = it }
        GlideApp.with(this).load(DeckCatalog.getDeckIconRef(deck.deckId))
            .into(view.findViewById<AppCompatImageView>(R.id.img_deck))
        view.findViewById<AppCompatTextView>(R.id.tvDeckName).text = DeckCatalog.getDeckTitle(deck.deckId)
        showReadingSteps(view.findViewById(R.id.layoutSteps))

        // Every handler below reads its prices and day counts from this one config object, taken
        // when the view is created.
        val appConfig = firebaseViewModel.remoteConfig.appConfig
        view.findViewById<AppCompatTextView>(R.id.viewTrial).text =
            getString(R.string.deck_info_free_days, appConfig.subscribeDayNumberOneTimeFree)
        view.findViewById<AppCompatTextView>(R.id.viewSubscribe).text =
            getString(R.string.deck_info_subscribe_points, appConfig.subscribePoint, appConfig.subscribeDayNumber)
        view.findViewById<View>(R.id.tvDownload).setOnClickListener { downloadDeck() }
        view.findViewById<View>(R.id.ivDeleteDeck).setOnClickListener {
            deleteDeckCoroutine()
            updateViews()
        }
        // The free period is granted once per deck; later ones cost points.
        view.findViewById<View>(R.id.viewTrial).setOnClickListener {
            // Setting isTrial before subscribe lets the updateViews inside subscribe hide the free
            // button, since viewTrial shows only while isTrial is false.
            deck.isTrial = true
            subscribe(appConfig.subscribeDayNumberOneTimeFree)
        }
        view.findViewById<View>(R.id.viewSubscribe).setOnClickListener {
            // Example: with 40 points and a price of 50, only the toast appears. With exactly 50,
            // the subscription goes through and addPoints(-50) leaves 0.
            if (appPreferences.demon < appConfig.subscribePoint) {
                Toast.makeText(homeActivity, R.string.deck_info_not_enough_points, Toast.LENGTH_SHORT).show()
            } else {
                homeActivity.addPoints(-appConfig.subscribePoint)
                subscribe(appConfig.subscribeDayNumber)
            }
        }
        val footer = view.findViewById<View>(R.id.bgBottomDeckInfo)
        // Posted rather than run now, so the runnable executes later on the UI thread, after
        // onViewCreated has returned.
        footer.post(FooterHeightRunnable(footer))

        // The view lifecycle owner stops these updates when the view is destroyed. A null value
        // counts as connected: null or true enable the button, and only false disables it.
        connectivityLiveData.observe(viewLifecycleOwner) { connected ->
            view.findViewById<View>(R.id.tvDownload).isEnabled = connected != false
        }
        // A finished download of this deck turns the download button into the delete button.
        downloadDeckManager.observe(viewLifecycleOwner) { (code, deckId, _) ->
            if (deckId == deck.deckId && code == DownloadDeckManager.PROCESS_SUCCESS) {
                // Events for other decks or with other codes are skipped. Only this deck's success
                // sets downloaded on the shared object.
                deck.downloaded = true
                updateViews()
            }
        }
        updateViews()
    }

    /**
     * Returns early when there is no deck or the view is gone, so a late observer or click changes
     * nothing. Example: downloaded true shows delete and hides download. hasFullAccess false with
     * isTrial true hides the free button but keeps the points button.
     */
    private fun updateViews() {
        val deck = deck ?: return
        val view = view ?: return
        view.findViewById<View>(R.id.tvDownload).isVisible = !deck.downloaded
        view.findViewById<View>(R.id.ivDeleteDeck).isVisible = deck.downloaded
        view.findViewById<View>(R.id.viewTrial).isVisible = !deck.hasFullAccess && !deck.isTrial
        view.findViewById<View>(R.id.viewSubscribe).isVisible = !deck.hasFullAccess
        view.findViewById<AppCompatTextView>(R.id.tvExpirationDate).apply {
            isVisible = deck.isSubscribed
            text = getString(R.string.deck_info_subscribed_until, deck.expirationDate)
        }
    }

    private fun downloadDeck() {
        // Checks connectivity itself instead of relying on the button state. Progress then arrives
        // through the observer set up in onViewCreated.
        if (!appManager.isNetworkConnected) {
            Toast.makeText(homeActivity, R.string.msg_network_is_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        downloadDeckManager.startDeckDownload(deck!!.deckId, appPreferences.selectedLanguage)
    }

    /**
     * The deck is open for the given days, then DeckSubscriptionWorker locks it again unless it was
     * bought meanwhile. The deck lists hear of it through selectedDeck.
     */
    private fun subscribe(days: Int) {
        // The subscription fields are set before updateDeck and before selectedDeck is published,
        // so both see the new expiry date. updateViews then refreshes the buttons.
        val deck = deck ?: return
        deck.isSubscribed = true
        deck.expirationDate = DateUtils.getFutureDate(days, appPreferences.selectedLanguage)
        readingViewModel.updateDeck(deck)
        readingViewModel.scheduleDeckSubscription(deck.deckId, days)
        homeViewModel.selectedDeck.value = deck
        updateViews()
    }

    /** The deck's downloaded steps in the chosen language, else the bundled ones. */
    private fun showReadingSteps(layout: LinearLayout) {
        val language = appPreferences.selectedLanguage
        val file = File(getReadingStepsPath(homeActivity, deck!!.deckId, language))
        val json = if (file.exists()) file.readText() else homeActivity.getReadingSteps(language)
        // A null parse result becomes an empty list and adds no rows, while malformed JSON throws.
        val steps: List<ReadingStep> = Gson().fromJson(json, DeckListTypeToken().type) ?: emptyList()
        steps.forEach { step ->
            layout.addView(AppCompatTextView(requireContext()).apply {
                text = "${step.title}\n${step.description}"
                // Padding is in pixels: 8 above and below each row, none at the sides.
                setPadding(0, 8, 0, 8)
            })
        }
    }
}
