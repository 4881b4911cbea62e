/*
 * Runs the begin-reading screen: four tab icons sit over a ViewPager2 whose pages come from
 * getFragments (deck info, spread choice, gallery or a special deck page, card settings). Tab taps
 * and page changes both go through selectView and write the chosen screen into the shared
 * ReadingViewModel. Its screenRoot decides which page and tab come back when the view is rebuilt.
 * While resumed, the fragment listens on EventBus: a deck-downloaded event turns the tabs on, and
 * a decrypt failure marks the deck not downloaded and offers a new download. Every tab except deck
 * info stays dimmed and ignores taps until the deck is ready and its cards are complete.
 */
package com.zalrenix.android.ui.reading.begin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.events.Analytics
import com.zalrenix.android.events.Filler
import com.zalrenix.android.events.ScoreHolder
import com.zalrenix.android.history.bookmark.isCardComplete
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.spread.ViewUtils
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.deckInfo.DeckInfoFragment
import com.zalrenix.android.ui.reading.reader.CardSettingFragment
import com.zalrenix.android.ui.reading.gallery.GalleryFragment
import com.zalrenix.android.ui.reading.gallery.SpecialDeckFragment
import com.zalrenix.android.ui.reading.spreads.ChooseSpreadFragment
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class BeginReadingFragment : ReadingFragmentBase() {

    /**
     * Tab icon that is highlighted now. Every handler compares ids against it to ignore a tap on
     * the current tab, and it is cleared in onDestroyView so no old view is kept.
     */
    private var selectedView: View? = null

    /**
     * Holds the failure dialog so a second failure event does not stack another dialog, and so
     * onDestroyView can dismiss it.
     */
    private var dialog: AlertDialog? = null

    @Inject
    lateinit var platform: DeviceInfo

    /**
     * The cast waits until first use, because requireActivity throws if the fragment is not
     * attached yet. The view models below come from the activity, so they are shared with the
     * other screens it hosts.
     */
    private val activityLazy = lazy {
        requireActivity() as HomeActivity
    }

    val homeActivity: HomeActivity by activityLazy

    private val homeViewModelLazy = lazy {
        homeActivity.homeViewModel
    }

    private val homeViewModel: HomeViewModel by homeViewModelLazy

    private val readingViewModelLazy = lazy {
        homeActivity.readingViewModel
    }

    private val readingViewModel: ReadingViewModel by readingViewModelLazy

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_begin_reading, container, false)

    /**
     * Runs only while resumed, since registration happens in onResume. Events for any other deck
     * are ignored; for this deck, the background is swapped, the three locked tabs pulse, and they
     * switch to their active icons.
     */
    @Subscribe
    fun onDeckDownloaded(event: ScoreHolder) {
        if (readingViewModel.deck.deckId != event.value) return
        homeActivity.showDeckBackground(event.value)
        ViewUtils.pulse(requireView().findViewById(ResourceIds.ivChooseSpread))
        ViewUtils.pulse(requireView().findViewById(ResourceIds.ivGallery))
        ViewUtils.pulse(requireView().findViewById(ResourceIds.ivCardSetting))

        setActiveIcons()
    }

    /**
     * The isShowing check drops repeat failure events while one dialog is up. The deck is marked
     * not downloaded first, so isDeckReady fails and the locked tabs refuse taps until a new
     * download finishes.
     */
    @Subscribe
    fun onDecryptCardFailedEvent(event: Filler) {
        if (dialog?.isShowing == true) return
        homeViewModel.updateDeckDownloaded(readingViewModel.deck.deckId, false)
        dialog = AlertDialog.Builder(
            requireContext(),
            R.style.AlertDialogTheme
        )
            .setMessage(getString(R.string.deck_download_failed_message))
            .setCancelable(false)
            .setPositiveButton(
                R.string.label_confirm_download,
                this::onConfirmDownloadClick
            ).create()
        // The positive button is looked up only after show(), because an AlertDialog builds its
        // buttons when it is first shown and getButton gives null before that.
        dialog!!.show()
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_text_black
                )
            )
    }

    /**
     * Starts a new download of the current deck in the language stored in preferences, then leaves
     * this screen through the activity's back handling.
     */
    private fun onConfirmDownloadClick(dialog: DialogInterface?, which: Int) {
        downloadDeckManager.startDeckDownload(readingViewModel.deck.deckId, appPreferences.selectedLanguage)
        homeActivity.onBackPressed()
    }

    /**
     * Cleanup runs before super.onDestroyView while requireView still works. Dismissing the dialog
     * keeps it from outliving the view, and removing the listeners stops them holding this
     * fragment.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        selectedView = null

        requireView().findViewById<AppCompatImageView>(ResourceIds.ivDeckInfo)
            .setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread)
            .setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery)
            .setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting)
            .setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * Pairs with onResume, so subscriber methods get events only while the fragment is in the
     * foreground.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        EventBus.getDefault().register(this)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BEGIN_READING is set first, but setupViews replaces it right away with the screen of the
        // restored tab. For example, with screenRoot GALLERY_SCREEN it ends as GALLERY.
        readingViewModel.currentScreenLiveData.value = Screen.BEGIN_READING
        setupViews()
        onSetupDone()
    }

    private fun setupViews() {
        if (isDeckReady()) {
            setActiveIcons()
        } else {
            setInactiveIcons()
        }


        requireView().findViewById<AppCompatImageView>(ResourceIds.ivDeckInfo)
            .setOnClickListener(this::onDeckInfoClick)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread)
            .setOnClickListener(this::onChooseSpreadClick)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery)
            .setOnClickListener(this::onGalleryClick)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting)
            .setOnClickListener(this::onCardSettingClick)

        // User swiping is off, so pages change only through the tab handlers. Saved state is off,
        // so the page position always comes from screenRoot, not from the pager's own restore.
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager).adapter = pagerAdapter
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager).isUserInputEnabled =
            false
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager).isSaveEnabled = false
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager)
            .setCurrentItem(readingViewModel.screenRoot.ordinal, false)

        // Restores the tab highlight and current screen from screenRoot. It sets selectedView
        // directly, not through selectView, because there is no earlier selection to clear on a
        // fresh view.
        when (readingViewModel.screenRoot) {
            ScreenType.DECK_INFO_SCREEN -> {
                readingViewModel.currentScreenLiveData.value = Screen.DECK_INFO_IN_CHOOSE_SPREAD
                selectedView = requireView().findViewById(ResourceIds.ivDeckInfo)
            }
            ScreenType.CHOOSE_SPREAD_SCREEN -> {
                readingViewModel.currentScreenLiveData.value = Screen.CHOICE_SPREAD
                selectedView = requireView().findViewById(ResourceIds.ivChooseSpread)
            }
            ScreenType.GALLERY_SCREEN -> {
                readingViewModel.currentScreenLiveData.value = Screen.GALLERY
                selectedView = requireView().findViewById(ResourceIds.ivGallery)
            }
            ScreenType.CARD_SETTING -> {
                readingViewModel.currentScreenLiveData.value = Screen.CARD_SETTING
                selectedView = requireView().findViewById(ResourceIds.ivCardSetting)
            }
        }
        selectedView?.isSelected = true
    }

    /**
     * Deck info has no readiness check, so it is the one tab that still opens before the deck is
     * downloaded.
     */
    private fun onDeckInfoClick(view: View) {
        // Tapping the tab that is already selected does nothing
        if (selectedView?.id == view.id) return
        val deckInfoView = requireView().findViewById<View>(ResourceIds.ivDeckInfo)
        ViewUtils.pulse(deckInfoView)
        Analytics.instance.logScreenEvent(
            homeActivity, Screen.DECK_INFO.route, "deck_info", "action_tap"
        )
        selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivDeckInfo).id)
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager)
            .setCurrentItem(ScreenType.DECK_INFO_SCREEN.ordinal, false)
    }

    private fun onChooseSpreadClick(view: View) {
        if (selectedView?.id == view.id) return
        // The tab opens only if the deck is ready and homeActivity reports its cards complete.
        // Otherwise a toast explains why and the selection stays as it is.
        if (!isDeckReady() || !homeActivity.isCardComplete(readingViewModel.deck.deckId)) {
            Toast.makeText(
                context?.applicationContext,
                R.string.begin_reading_must_download_at_least_one_deck_to_open_choose_spread,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val chooseSpreadView = requireView().findViewById<View>(ResourceIds.ivChooseSpread)
        ViewUtils.pulse(chooseSpreadView)
        Analytics.instance.logScreenEvent(
            homeActivity, Screen.CHOICE_SPREAD.route, "choose_spread", "action_tap"
        )
        selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread).id)
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager)
            .setCurrentItem(ScreenType.CHOOSE_SPREAD_SCREEN.ordinal, false)
    }

    private fun onGalleryClick(view: View) {
        if (selectedView?.id == view.id) return
        if (!isDeckReady() || !homeActivity.isCardComplete(readingViewModel.deck.deckId)) {
            Toast.makeText(
                context?.applicationContext,
                R.string.begin_reading_must_download_at_least_one_deck_to_open_gallery,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val galleryView = requireView().findViewById<View>(ResourceIds.ivGallery)
        ViewUtils.pulse(galleryView)
        // Flagged before the pager moves, so the gallery page sees the deck as loaded once it
        // becomes current. onPageChanged sets the same flag for this position.
        readingViewModel.deckLoadedLiveData.value = true
        Analytics.instance.logScreenEvent(
            homeActivity, Screen.GALLERY.route, "gallery", "action_tap"
        )
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager)
            .setCurrentItem(ScreenType.GALLERY_SCREEN.ordinal, false)
        selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery).id)

    }

    private fun onCardSettingClick(view: View) {
        if (selectedView?.id == view.id) return
        // Same gate as spread choice and gallery: a deck that is not ready, or whose cards are
        // incomplete, shows a toast and stays on the current tab.
        if (!isDeckReady() || !homeActivity.isCardComplete(readingViewModel.deck.deckId)) {
            Toast.makeText(
                context?.applicationContext,
                R.string.begin_reading_must_download_at_least_one_deck_to_open_card_setting,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val cardSettingView = requireView().findViewById<View>(ResourceIds.ivCardSetting)
        ViewUtils.pulse(cardSettingView)
        Analytics.instance.logScreenEvent(
            homeActivity, Screen.CARD_SETTING.route, "card_setting", "action_tap"
        )
        selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting).id)
        requireView().findViewById<ViewPager2>(ResourceIds.beginReadingViewPager)
            .setCurrentItem(ScreenType.CARD_SETTING.ordinal, false)
    }

    // Deck 999 also counts as ready once it is unlocked
    private fun isDeckReady() = readingViewModel.deck.downloaded ||
            readingViewModel.deck.deckId == 999 && readingViewModel.deck.isUnlock

    /**
     * The page handlers below call this pager by id; its page index lines up with ScreenType
     * ordinals, as setCurrentItem shows.
     */
    override fun getViewPager(): ViewPager2 = requireView().findViewById(ResourceIds.beginReadingViewPager)

    /**
     * Keeps screenRoot, the current screen and the tab highlight in step with whichever page is
     * shown, so a rebuilt view returns to the same page. Choosing card settings also resets
     * pickSignificatorFrom to 0.
     */
    override fun onPageChanged(position: Int) {
        when {
            position == ScreenType.DECK_INFO_SCREEN.ordinal -> {
                readingViewModel.setScreenRoot(ScreenType.DECK_INFO_SCREEN)
                readingViewModel.currentScreenLiveData.value = Screen.DECK_INFO_IN_CHOOSE_SPREAD
                selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivDeckInfo).id)
            }

            position == ScreenType.CHOOSE_SPREAD_SCREEN.ordinal -> {
                readingViewModel.setScreenRoot(ScreenType.CHOOSE_SPREAD_SCREEN)
                readingViewModel.currentScreenLiveData.value = Screen.CHOICE_SPREAD
                selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread).id)
            }

            position == ScreenType.GALLERY_SCREEN.ordinal -> {
                readingViewModel.deckLoadedLiveData.value = true
                readingViewModel.setScreenRoot(ScreenType.GALLERY_SCREEN)
                readingViewModel.currentScreenLiveData.value = Screen.GALLERY
                selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery).id)
            }

            position == ScreenType.CARD_SETTING.ordinal -> {
                readingViewModel.pickSignificatorFrom = 0
                readingViewModel.setScreenRoot(ScreenType.CARD_SETTING)
                readingViewModel.currentScreenLiveData.value = Screen.CARD_SETTING
                selectView(requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting).id)
            }
        }
    }

    private fun onSetupDone() {}

    /**
     * The tabs move the pager by ScreenType ordinal, so this list's order has to match those
     * ordinals for each tab to reach its own page. The third slot is gallery for every deck except
     * 999.
     */
    override fun getFragments(): List<Fragment> {
        val listFragment = mutableListOf<Fragment>()
        listFragment.add(DeckInfoFragment())
        listFragment.add(ChooseSpreadFragment())
        // Deck 999 has its own page in place of the gallery
        if (readingViewModel.deck.deckId == 999) {
            listFragment.add(SpecialDeckFragment())
        } else {
            listFragment.add(GalleryFragment())
        }
        listFragment.add(CardSettingFragment())
        return listFragment.toList()
    }

    /**
     * Does nothing if the id is already selected; otherwise it clears the old highlight and then
     * sets the new one. The lookup runs inside the parent FrameLayout, so resId must be a view
     * under that container.
     */
    private fun selectView(@IdRes resId: Int) {
        if (selectedView?.id == resId) return
        selectedView?.isSelected = false
        selectedView = requireView().findViewById<FrameLayout>(ResourceIds.parent).findViewById(resId)
        selectedView?.isSelected = true
    }

    /**
     * Dims the three locked tabs with their inactive images and half alpha. The deck info icon is
     * left as is, because that tab stays usable.
     */
    private fun setInactiveIcons() {
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread)
            .setImageResource(2131231012)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery)
            .setImageResource(2131231016)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting)
            .setImageResource(2131231021)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread).alpha = 0.5f
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery).alpha = 0.5f
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting).alpha = 0.5f
    }

    /**
     * Reverses setInactiveIcons with the full selector images and full alpha. It runs at setup
     * when the deck is ready and again when this deck's download event arrives.
     */
    private fun setActiveIcons() {
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread)
            .setImageResource(R.drawable.bg_change_spread_selector_full)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery)
            .setImageResource(R.drawable.bg_gallery_selector_full)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting)
            .setImageResource(R.drawable.bg_card_setting_selector_full)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivChooseSpread).alpha = 1.0f
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGallery).alpha = 1.0f
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivCardSetting).alpha = 1.0f
    }
}
