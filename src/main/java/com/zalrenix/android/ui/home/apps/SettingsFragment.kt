/*
 * Builds the settings screen: it inflates the layout, fills each control from the stored
 * preferences in setupViews and wires every row to a handler. Most handlers first check the shared
 * click throttle and then hand navigation to the host HomeActivity. Volume, rating and the
 * floating-feathers switch write straight back to PreferenceStore. The optional "more apps" grid
 * is driven by remote config. Each time the screen resumes, the consent row is shown or hidden
 * again, depending on the ads manager.
 */
package com.zalrenix.android.ui.home.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.events.Analytics
import com.zalrenix.android.spread.GridSpacingItemDecoration
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.MySwitch
import com.zalrenix.android.ui.customViews.SeekProgressBar
import com.zalrenix.android.ui.customViews.rating.RatingBar
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.base.model.remoteConfig.App
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import javax.inject.Inject

/**
 * Injected fields are available by onViewCreated; the three lazy properties resolve on first use
 * and keep that reference, so the host must be a HomeActivity or the cast throws.
 */
class SettingsFragment : HiltFavoritesFragmentBase() {
    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var soundHelper: SoundPlayer

    @Inject
    lateinit var appPreferences: PreferenceStore

    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val homeViewModel:HomeViewModel by lazy { homeActivity.homeViewModel }
    private val firebaseViewModel: FirebaseViewModel by lazy { homeActivity.firebaseViewModel }

    private fun onFontSizeClick(view: View) {
        if (appManager.isClickThrottled) return
        homeActivity.openFontSize()
    }

    /**
     * Setting progress here fires the seek bar listener wired in setupViews, which saves the
     * volume; the min handler relies on the same path.
     */
    private fun onSpeakerMaxClick(view: View) {
        requireView().findViewById<AppCompatSeekBar>(ResourceIds.seekbarVolume).progress = 100
    }

    private fun onSpeakerMinClick(view: View) {
        requireView().findViewById<AppCompatSeekBar>(ResourceIds.seekbarVolume).progress = 0
    }

    private fun onQuestionAnswerClick(view: View) {
        if (appManager.isClickThrottled) return
        homeActivity.openQuestionAndAnswer()
    }

    private fun onTitleVersionClick(view: View) {

    }

    private fun onRateClick(view: View){
        if (appManager.isClickThrottled) return
        Analytics.instance.logScreenEvent(homeActivity, Screen.SETTING.route, "rate", "action_tap");
        KeyboardUtils.openRating(homeActivity)
    }
    /**
     * The rating is saved before the throttle check, so every change is stored even when the
     * rating prompt that follows is suppressed.
     */
    private fun onRatingChanged(bar:RatingBar, rating:Float){
        appPreferences.setRating(rating.toInt())
        if (appManager.isClickThrottled) return
        Analytics.instance.logScreenEvent(homeActivity, Screen.SETTING.route, "rate", "action_tap");
        KeyboardUtils.openRating(homeActivity)
    }

    /**
     * The isPressed guard skips changes that were not made by a touch, such as the setChecked call
     * in setupViews, so restoring the stored state never writes it back or toggles full-screen
     * cards.
     */
    private fun onFeathersChanged(button:CompoundButton, isChecked:Boolean){
        if (! button.isPressed) return

        appPreferences.setShowFloatingFeathers(isChecked)
        homeViewModel.isFullScreenCards.set(isChecked)
    }
    private fun onCardOfTheDayClick(view: View) {
        if (appManager.isClickThrottled) return
        homeActivity.openSettingCardOfTheDay()
    }
    /**
     * Initial values are assigned before any listener is attached, so restoring the saved volume
     * at startup neither stores it again nor calls the sound player.
     */
    private fun setupViews() {
        setupMoreApps()

        requireView().findViewById<AppCompatTextView>(ResourceIds.tvVersion)!!.text = appManager.versionName
        requireView().findViewById<SeekProgressBar>(ResourceIds.seekProgressVolume)!!.setCurrentValue(appPreferences.getVolume())
        requireView().findViewById<AppCompatSeekBar>(ResourceIds.seekbarVolume).progress = appPreferences.getVolume()
        requireView().findViewById<MySwitch>(ResourceIds.swFeathers)!!.setChecked(appPreferences.isShowFloatingFeathers())

        requireView().findViewById<RatingBar>(ResourceIds.ratingBar).rating = appPreferences.getRating().toFloat()

        requireView().findViewById<AppCompatImageView>(ResourceIds.ivSpeakerMax).setOnClickListener { onSpeakerMaxClick(it) }
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivSpeakerMin).setOnClickListener { onSpeakerMinClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvFontSize).setOnClickListener { onFontSizeClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.layoutQuestionAnswer).setOnClickListener { onQuestionAnswerClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tv_title_version).setOnClickListener { onTitleVersionClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tv_item_rate).setOnClickListener { onRateClick(it) }
        requireView().findViewById<RatingBar>(ResourceIds.ratingBar).setOnRatingChangeListener { b, r -> onRatingChanged(b, r) }

        requireView().findViewById<AppCompatSeekBar>(ResourceIds.seekbarVolume).setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
            // This runs for both drag and programmatic changes because fromUser is ignored. The
            // speaker buttons therefore save 100 or 0 through here. The sound player receives the
            // value read back from preferences, not the raw progress.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                requireView().findViewById<SeekProgressBar>(ResourceIds.seekProgressVolume)!!.setCurrentValue(progress)
                appPreferences.setVolume(progress)
                soundHelper.stop(appPreferences.getVolume())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        } )
        requireView().findViewById<MySwitch>(ResourceIds.swFeathers).setOnCheckedChangeListener { button, isChecked -> onFeathersChanged(button, isChecked) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.layoutSpecialDeck).setOnClickListener { onSpecialDeckClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.layoutSettingCardOfTheDay).setOnClickListener { onCardOfTheDayClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.layoutConsent).setOnClickListener { onConsentClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.layoutFeedback).setOnClickListener { onFeedbackClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tv_title_privacy).setOnClickListener { onPrivacyClick(it) }

    }

    private fun onConsentClick(view: View) {
        if (appManager.isClickThrottled) return
        homeActivity.adsManager.showConsent(true)
    }
    /**
     * The email body includes the stored device id, the device name and the version. It adds an
     * "Account:" line with the user's email only when isLinkedToHome is true; otherwise account is
     * empty and the line is left out.
     */
    private fun onFeedbackClick(view: View) {
        if (appManager.isClickThrottled) return

        val deviceName = appManager.deviceDisplayName
        val appVersion = appManager.versionName
        val account = if(firebaseViewModel.isLinkedToHome(homeActivity)) "\n" +
                "Account: " + firebaseViewModel.currentUser.email else ""

        // The message/rfc822 type with startChooser opens a picker limited to apps that handle
        // that type, titled by setChooserTitle.
        ShareCompat.IntentBuilder(requireContext())
            .setType("message/rfc822")
            .addEmailTo("feedback@mail.example")
            .setSubject("Feedback")
            .setText("Hello Moonlit Cards team,\n\n" +
                    "My User ID: ${appPreferences.getDeviceId()}" + account + "\n" +
                    "Device: $deviceName\n" +
                    "App version: $appVersion" +
                    ",\n\n")
            .setChooserTitle("Send Email")
            .startChooser()
    }

    private fun onPrivacyClick(view: View) {
        if (appManager.isClickThrottled) return
        homeActivity.openPolicy()
    }
    /**
     * The deck is looked up first in the already-loaded decks list and only then through
     * getDeckById. Users with full access go to the special settings; all others see the deck info
     * screen for that deck.
     */
    private fun onSpecialDeckClick(view: View) {
        if (appManager.isClickThrottled) return
        // 999 is the id of the special deck
        var deck = homeViewModel.decks.value?.firstOrNull{ it.deckId == 999} ?: homeViewModel.getDeckById(999)!!
        if (deck.hasFullAccess)
            homeActivity.openSpecialSettings()
        else
            homeActivity.openScreen(Screen.DECK_INFO, deck)
    }

    /**
     * Called once from setupViews. When the config block is missing, is disabled or has no apps,
     * both the header and the list are hidden and no adapter is created.
     */
    private fun setupMoreApps() {
        val moreApps = firebaseViewModel.remoteConfig.moreApp
        if (moreApps == null || moreApps.enable == false || moreApps.apps.isEmpty()) {
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvMoreApps).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ResourceIds.rvMoreApp).visibility = View.GONE
            return
        }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMoreApps).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(ResourceIds.rvMoreApp).visibility = View.VISIBLE

        // The Glide request manager is tied to this fragment, so image loads follow its lifecycle.
        // Each corner is rounded by the _6sdp dimension with no margin.
        val adapter = AppListAdapter()
        adapter.requestManager = GlideApp.with(this)
        adapter.cornerTransform = RoundedCornersTransformation(requireContext().resources.getDimensionPixelSize(R.dimen._6sdp), 0, RoundedCornersTransformation.CornerType.ALL)
        // Tapping an item hands that app's package name to KeyboardUtils.openApp.
        adapter.onItemClick = { app: App ->
            KeyboardUtils.openApp(homeActivity, app.packageName)
        }
        // The column count comes from an integer resource, so it can vary by configuration, and
        // GridSpacingItemDecoration adds _10sdp spacing between cells.
        val spacing = resources.getDimensionPixelSize(R.dimen._10sdp)
        val rv = requireView().findViewById<RecyclerView>(ResourceIds.rvMoreApp)
        rv.addItemDecoration(GridSpacingItemDecoration(spacing))
        rv.setAdapter(adapter)
        rv.setLayoutManager(GridLayoutManager(rv.context, rv.resources.getInteger(R.integer.app_grid_columns)))

        // toList passes the adapter its own list built from the config's apps.
        adapter.setItems(moreApps.apps.toList())

    }

    private fun setupExtras() {

    }

    /**
     * Inflated without attaching to the container; the fragment manager attaches the returned
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setting_new, container, false)
    }
    /**
     * setupViews relies on requireView, so it can only run here or later, once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        setupExtras()
    }

    /**
     * The check repeats on every resume so the consent row and its divider line reflect the
     * current state, for example after the consent flow returns. isAdsManagerInitialized is tested
     * first so adsManager is never read before it is set, and until then both views stay hidden.
     */
    override fun onResume() {
        super.onResume()

        if (homeActivity.isAdsManagerInitialized() && homeActivity.adsManager.isConsentRequired()) {
            requireView().findViewById<AppCompatTextView>(ResourceIds.layoutConsent).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(ResourceIds.lineConsent).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(ResourceIds.layoutConsent).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(ResourceIds.lineConsent).visibility = View.GONE
        }
    }


}
