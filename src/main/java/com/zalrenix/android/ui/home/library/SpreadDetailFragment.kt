/*
 * Shows one spread taken from HomeViewModel: its name, its text and its layout drawn as an image.
 * It also offers delete (custom spreads only), clone, and add to or remove from the deck's
 * suggested spreads. onViewCreated copies the spread, marks it unlocked and binds the views. It
 * then observes ReadingViewModel's suggested list and triggers a refetch so the suggested button
 * matches the current state. Each action is click-throttled, and asynchronous view-model calls set
 * homeViewModel.isSpreadDetailVisible to true while running and back to false in their callbacks.
 */
package com.zalrenix.android.ui.home.library

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.download.SizeDimens
import com.zalrenix.android.history.bookmark.readSpreadInfoDescription
import com.zalrenix.android.history.bookmark.readSpreadInfoName
import com.zalrenix.android.history.bookmark.readSpreadText
import com.zalrenix.android.history.bookmark.readSpreadTitle
import com.zalrenix.android.platform.ConnectivityLiveData
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.spread.SpreadCardTransform
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ScalingAutoScaleTextView
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.DeckSuggestedSpread
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import javax.inject.Inject

/**
 * Shows a spread and its details.
 */
class SpreadDetailFragment : HiltLibraryFragmentBase() {

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var platformHelper: ConnectivityLiveData

    private lateinit var spread: Spread
    /**
     * The view models are read through this cast, so the fragment only works inside HomeActivity;
     * the lazy delays the cast until first use, after attachment.
     */
    private val activityLazy = lazy { requireActivity() as HomeActivity }
    val homeActivity: HomeActivity get() = activityLazy.value
    /**
     * Kept so that a repeated delete tap dismisses the earlier dialog before a new one is shown.
     */
    private var deleteDialog: AlertDialog? = null
    private val readingViewModelLazy = lazy { homeActivity.readingViewModel }
    private val readingViewModel: ReadingViewModel get() = readingViewModelLazy.value
    private val homeViewModelLazy = lazy { homeActivity.homeViewModel }
    private val homeViewModel: HomeViewModel get() = homeViewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_spread_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readingViewModel.currentScreenLiveData.postValue(Screen.SPREAD_DETAIL)
        // Works on copy() of the selected spread, then forces isUnlock to true so this screen
        // treats it as unlocked whatever the source value.
        spread = homeViewModel.getSpreadDetail().copy()
        spread.isUnlock = true
        bindSpread()
        observeSuggested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every observer on the suggested list that was registered with this view's
        // lifecycle owner.
        readingViewModel.suggestedSpreadsLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun onDeleteClicked(view: View) {
        // Repeated taps inside the throttle window are dropped; the clone and suggested handlers
        // below use the same check.
        if (appManager.isClickThrottled) {
            return
        }

        showDeleteDialog()
    }

    private fun onCloneClicked(view: View) {
        if (appManager.isClickThrottled) {
            return
        }

        // The clone gets fresh spread and icon ids. Its name, text and icon labels are resolved in
        // the selected language, so it holds literal text instead of the original's lookups.
        val forked = Spread()
        val newSpreadId: Int = homeViewModel.getNextSpreadId()
        val newIconId: Int = homeViewModel.getNextSpreadInfoId()
        val selectedLanguage = appPreferences.selectedLanguage
        forked.spreadId = newSpreadId
        forked.name = readSpreadTitle(requireContext(), spread, selectedLanguage)
        forked.detail = readSpreadText(requireContext(), spread, selectedLanguage)
        val spreadInfoList: MutableList<SpreadInfo> = java.util.ArrayList()
        for (spreadInfo in spread.icons) {
            val newSpreadInfo = spreadInfo.copy()
            newSpreadInfo.iconName = readSpreadInfoName(requireContext(), spreadInfo, selectedLanguage)
            newSpreadInfo.iconTitle =
                readSpreadInfoDescription(requireContext(), spreadInfo, selectedLanguage)
            // Icon ids are offset by iconIndex: with newIconId 500 and indices 0, 1 and 2, the ids
            // are 500, 501 and 502. They stay distinct only if the indices are.
            newSpreadInfo.iconId = newIconId + newSpreadInfo.iconIndex
            newSpreadInfo.spreadId = newSpreadId
            spreadInfoList.add(newSpreadInfo)
        }
        forked.icons = spreadInfoList

        // The fork is not saved here; it is handed to HomeActivity.openCustomSpread.
        homeActivity.openCustomSpread(forked)
    }

    private fun onSuggestedClicked(view: View) {
        if (appManager.isClickThrottled) {
            return
        }

        // The button's current label is the state: it is compared with the two string resources,
        // and any other text does nothing.
        val task =
            requireView().findViewById<ScalingTextView>(R.id.tvSuggested).text
        if (task == getString(R.string.spread_detail_add_to_suggested_spreads)) {
            val currentList: MutableList<Spread> =
                readingViewModel.suggestedSpreadsLiveData.value ?: return
            // The new entry takes the next position: with 3 suggestions already, it gets position
            // 3.
            val position = currentList.size

            val suggestedSpread = DeckSuggestedSpread()
            suggestedSpread.deckId = readingViewModel.deck.deckId
            suggestedSpread.spreadId = spread.spreadId
            suggestedSpread.suggestedPosition = position

            homeViewModel.isSpreadDetailVisible.set(true)
            readingViewModel.saveDeckSuggestedSpread(suggestedSpread) {
                homeViewModel.isSpreadDetailVisible.set(false)

                spread.isSuggestedDefault = false
                spread.suggestedPosition = position

                // The list is changed in place without posting a new value, so observers are not
                // notified; the label is updated directly instead.
                readingViewModel.suggestedSpreadsLiveData.value?.add(0, spread)
                requireView().findViewById<ScalingTextView>(R.id.tvSuggested).text = getString(
                    R.string.spread_detail_remove_to_suggested_spreads
                )
            }
        } else if (task == getString(R.string.spread_detail_remove_to_suggested_spreads)) {
            homeViewModel.isSpreadDetailVisible.set(true)
            // Removal reuses updateCardPosition with the deck and spread ids; the label flips back
            // only in the callback.
            readingViewModel.updateCardPosition(readingViewModel.deck.deckId, spread.spreadId) {
                homeViewModel.isSpreadDetailVisible.set(false)
                requireView().findViewById<ScalingTextView>(R.id.tvSuggested).text = getString(
                    R.string.spread_detail_add_to_suggested_spreads
                )
            }
        }
    }

    private fun showDeleteDialog() {
        // Dismisses a dialog still showing, so only one delete dialog exists at a time.
        if (deleteDialog != null && deleteDialog!!.isShowing) {
            deleteDialog!!.dismiss()
        }

        val dialogBuilder =
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        dialogBuilder.setMessage(getString(R.string.spreads_delete_spread_message))
        dialogBuilder.setPositiveButton(R.string.label_delete) { dialog: DialogInterface, i: Int ->
            onDeleteConfirmed(
                dialog,
                i
            )
        }
        dialogBuilder.setNegativeButton(R.string.label_cancel) { dialog: DialogInterface, i: Int ->
            onDeleteCancelled(
                dialog,
                i
            )
        }

        deleteDialog = dialogBuilder.create()
        // AlertDialog buttons exist only after show(), so they are colored after this call.
        deleteDialog!!.show()


        // Color the buttons
        deleteDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    homeActivity, R.color.color_text_black
                )
            )
        deleteDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(
                    homeActivity, R.color.color_text_black
                )
            )
    }

    private fun onDeleteConfirmed(dialog: DialogInterface?, whichButton: Int) {
        homeViewModel.isSpreadDetailVisible.set(true)
        // After deletion, the same updateCardPosition call used to remove a suggestion runs for
        // this spread. The busy flag is then cleared and the screen navigates back.
        homeViewModel.deleteSpread(
            spread
        ) {
            readingViewModel.updateCardPosition(readingViewModel.deck.deckId, spread.spreadId) {}
            homeViewModel.isSpreadDetailVisible.set(false)
            homeActivity.onBackPressed()
        }
    }

    private fun onDeleteCancelled(dialog: DialogInterface?, whichButton: Int) {

    }

    private fun observeSuggested() {
        readingViewModel.suggestedSpreadsLiveData.observe(viewLifecycleOwner) { suggestedSpreads ->
            updateSuggestedButton(suggestedSpreads)
        }
        // The list is an event, so it is fetched again for this screen to hear it.
        val deck = readingViewModel.deck
        // Uses the spreads currently loaded, or an empty list if none are, with the deck's id and
        // unlock flag.
        readingViewModel.fetchSuggestedSpreadByDeckId(homeViewModel.spreads.value.orEmpty(), deck.deckId, deck.isUnlock)
    }

    /**
     * Matches by spreadId and gives three outcomes: absent shows "add", present as a default
     * suggestion hides the button, and any other match shows "remove".
     */
    private fun updateSuggestedButton(suggestedSpreads: MutableList<Spread>) {
        var suggestionExisting: Spread? = null
        for (spread: Spread in suggestedSpreads) {
            if (spread.spreadId == this.spread.spreadId) {
                suggestionExisting = spread
                break
            }
        }
        if (suggestionExisting == null) {
            requireView().findViewById<ScalingTextView>(R.id.tvSuggested).visibility = View.VISIBLE
            requireView().findViewById<ScalingTextView>(R.id.tvSuggested).text = getString(
                R.string.spread_detail_add_to_suggested_spreads
            )
        } else if (suggestionExisting.isSuggestedDefault) {
            requireView().findViewById<ScalingTextView>(R.id.tvSuggested).visibility = View.GONE
        } else {
            requireView().findViewById<ScalingTextView>(R.id.tvSuggested).visibility = View.VISIBLE
            requireView().findViewById<ScalingTextView>(R.id.tvSuggested).text =
                getString(R.string.spread_detail_remove_to_suggested_spreads)
        }
    }

    private fun bindSpread() {
        // The stored font size level selects a dimension set, and the detail text takes its
        // spacingMedium dimension in pixels.
        val fontSize = SizeDimens.FACTORY.forIndex(appPreferences.fontSizeLevel)

        requireView().findViewById<AppCompatTextView>(R.id.tvDetail).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(fontSize.spacingMedium)
            )
        }

        // Only custom spreads can be deleted, so the delete icon is hidden for all others.
        if (spread.isCustom) {
            requireView().findViewById<ScalingImageView>(R.id.ivDeleteSpread).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ScalingImageView>(R.id.ivDeleteSpread).visibility = View.GONE
        }

        requireView().findViewById<ScalingImageView>(R.id.ivDeleteSpread).setOnClickListener {
            onDeleteClicked(it)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSpreadName).text =
            readSpreadTitle(requireContext(), spread, appPreferences.selectedLanguage)
        requireView().findViewById<AppCompatTextView>(R.id.tvDetail).text =
            readSpreadText(requireContext(), spread, appPreferences.selectedLanguage)

        // A spread that arrives without icons has them loaded from HomeViewModel before measuring
        // and drawing.
        if (spread.icons.isNullOrEmpty()) {
            spread.icons = homeViewModel.getSpreadInfos(spread.spreadId)
        }

        // Scale factor of the screen width relative to 480
        val widthMultiplier = appManager.screenWidth.toDouble() / 480
        var width = SpreadRenderer.instance.getScaledSpreadWidth(
            spread.icons,
            widthMultiplier
        )
        val height = SpreadRenderer.instance.getScaledSpreadHeight(
            spread.icons,
            widthMultiplier
        )
        // The width passed to the transform is at least the height: a width of 300 with a height
        // of 420 passes 420.
        if (!(width > height)) {
            width = height
        }

        // Memory and disk caching are both off, so the transform draws this spread on every load
        // instead of reusing a stored bitmap.
        GlideApp.with(this@SpreadDetailFragment)
            .load(R.drawable.ic_spread_card2)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(SpreadCardTransform(requireContext(), spread, width.toInt(), widthMultiplier))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(requireView().findViewById<ImageView>(R.id.parentSpreadIcon))

        requireView().findViewById<ScalingAutoScaleTextView>(R.id.tvClone).setOnClickListener {
            onCloneClicked(it)
        }
        requireView().findViewById<ScalingTextView>(R.id.tvSuggested).setOnClickListener {
            onSuggestedClicked(it)
        }
    }
}
