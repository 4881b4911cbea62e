/*
 * Lets the user pick a reading font size level from 1 to 5 and previews it on sample texts. Input
 * comes from five indicator images, a seek bar and decrease/increase buttons, and every path ends
 * in selectIndicator. selectIndicator moves the highlight, may snap the seek bar, writes the level
 * to PreferenceStore and resizes the preview texts. The stored preference is the single source of
 * the level, so the views are redrawn from it rather than from any local copy. All view lookups
 * use view!!, so these methods may only run while the fragment's view exists.
 */
package com.zalrenix.android.ui.home.fontsize

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.download.SizeDimens
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.mystery.oracles.android.R
import javax.inject.Inject

class FontSizeFragment : HiltFragmentBase() {

    @Inject
    @JvmField
    var platform: DeviceInfo? = null
    @Inject
    lateinit var appPreferences: PreferenceStore
    /**
     * The indicator image currently shown as selected; null until the first selection, and used to
     * clear the old highlight and to skip repeat selections.
     */
    private var selectedIndicator: AppCompatImageView? = null
    /**
     * Lazily casts the host, so the fragment must only be attached to a HomeActivity or the first
     * access throws ClassCastException.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    /**
     * Shared with the activity, so screen state written here is visible to other screens using the
     * same view model.
     */
    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_font_size, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this screen as current before the views are wired, so observers see FONT_SIZE as
        // soon as the view exists.
        readingViewModel.currentScreenLiveData.value = Screen.FONT_SIZE
        setupViews()

        onFontSizeReady()
    }

    /**
     * One shared listener serves all five indicators; onIndicatorClicked tells them apart by view
     * id inside selectIndicator.
     */
    private fun bindIndicatorClicks() {
        val listener: View.OnClickListener =
            View.OnClickListener { v -> onIndicatorClicked(v!!) }

        view!!.findViewById<AppCompatImageView>(ResourceIds.indicatorLevel1).setOnClickListener(listener)
        view!!.findViewById<AppCompatImageView>(ResourceIds.indicatorLevel2).setOnClickListener(listener)
        view!!.findViewById<AppCompatImageView>(ResourceIds.indicatorLevel3).setOnClickListener(listener)
        view!!.findViewById<AppCompatImageView>(ResourceIds.indicatorLevel4).setOnClickListener(listener)
        view!!.findViewById<AppCompatImageView>(ResourceIds.indicatorLevel5).setOnClickListener(listener)

    }

    private fun onIndicatorClicked(view: View) {
        // Passes true so a tap snaps the seek bar to the level's fixed position, for example level
        // 2 moves it to 25.
        selectIndicator(view as AppCompatImageView, true)
    }

    /**
     * Reads the level back from preferences, so it must run after the new level is stored;
     * getDimension returns pixels, which is why each size is applied with COMPLEX_UNIT_PX.
     */
    private fun updateTextSizes() {
        SizeDimens.FACTORY.forIndex(appPreferences.getFontSizeLevel()).let { sizeDimens ->
            view!!.findViewById<AppCompatTextView>(ResourceIds.tvSpreadOrderName)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(sizeDimens.spacingMedium)
                )
            view!!.findViewById<AppCompatTextView>(ResourceIds.tvSpreadOrderSummary)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(sizeDimens.spacingMedium)
                )

            view!!.findViewById<AppCompatTextView>(ResourceIds.tvCardName)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeDimens.iconSize))

            view!!.findViewById<AppCompatTextView>(ResourceIds.tvCardContent1)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(sizeDimens.spacingBase)
                )
            view!!.findViewById<AppCompatTextView>(ResourceIds.tvCardContent2)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(sizeDimens.spacingMedium)
                )
        }
    }

    private fun updateIndicators() {
        // Selects the indicator matching the stored level and snaps the seek bar to it; a stored
        // value outside 1 to 5 matches no branch and leaves the views unchanged.
        when (appPreferences.getFontSizeLevel()) {
            1 -> selectIndicator(
                view!!.findViewById(ResourceIds.indicatorLevel1),
                isUpdateSeekBarProgress = true
            )

            2 -> selectIndicator(
                view!!.findViewById(ResourceIds.indicatorLevel2),
                isUpdateSeekBarProgress = true
            )

            3 -> selectIndicator(
                view!!.findViewById(ResourceIds.indicatorLevel3),
                isUpdateSeekBarProgress = true
            )

            4 -> selectIndicator(
                view!!.findViewById(ResourceIds.indicatorLevel4),
                isUpdateSeekBarProgress = true
            )

            5 -> selectIndicator(
                view!!.findViewById(ResourceIds.indicatorLevel5),
                isUpdateSeekBarProgress = true
            )
        }
    }

    /**
     * Listeners are attached before updateIndicators runs, and the seek bar listener ignores the
     * programmatic progress set during that first sync.
     */
    private fun setupViews() {
        bindIndicatorClicks()

        view!!.findViewById<AppCompatSeekBar>(ResourceIds.seekBarFontSize)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress set from code, such as the snap in selectIndicator, is ignored,
                    // which stops a programmatic change from feeding back into another selection.
                    if (!fromUser) {
                        return
                    }

                    // Maps 0 to 100 into five bands; for example, dragging to 60 falls in 50 to 74
                    // and selects level 3, with false so the thumb stays at 60 instead of jumping
                    // to 50.
                    if (progress in 0..24) { //level 1
                        selectIndicator(
                            view!!.findViewById(ResourceIds.indicatorLevel1),
                            isUpdateSeekBarProgress = false
                        )
                    } else if (progress in 25..49) { //level 2
                        selectIndicator(
                            view!!.findViewById(ResourceIds.indicatorLevel2),
                            isUpdateSeekBarProgress = false
                        )
                    } else if (progress in 50..74) { //level 3
                        selectIndicator(
                            view!!.findViewById(ResourceIds.indicatorLevel3),
                            isUpdateSeekBarProgress = false
                        )
                    } else if (progress in 75..99) { //level 4
                        selectIndicator(
                            view!!.findViewById(ResourceIds.indicatorLevel4),
                            isUpdateSeekBarProgress = false
                        )
                    } else if (progress == 100) { //level 5
                        selectIndicator(
                            view!!.findViewById(ResourceIds.indicatorLevel5),
                            isUpdateSeekBarProgress = false
                        )
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })

        // Shows the saved level when the screen opens.
        updateIndicators()

        view!!.findViewById<AppCompatTextView>(ResourceIds.ivFontSizeDecrease)
            .setOnClickListener { view ->
                val currentLevel: Int = appPreferences.getFontSizeLevel()

                // Level 1 is the floor, so the press does nothing here.
                if (currentLevel == 1) {
                    return@setOnClickListener
                }

                // Stores the new level first, because updateIndicators reads it back to choose
                // which indicator to select.
                appPreferences.setFontSizeLevel(currentLevel - 1)

                updateIndicators()
            }

        view!!.findViewById<AppCompatTextView>(ResourceIds.ivFontSizeIncrease).setOnClickListener { view ->
            val currentLevel: Int = appPreferences.getFontSizeLevel()

            // Level 5 is the ceiling; from level 4 a press stores 5, and updateIndicators then
            // selects indicator 5 and moves the seek bar to 100.
            if (currentLevel == 5) {
                return@setOnClickListener
            }

            appPreferences.setFontSizeLevel(currentLevel + 1)

            updateIndicators()
        }
    }

    /**
     * Central step for all inputs: swaps the highlight, optionally snaps the seek bar, saves the
     * level for the chosen indicator and refreshes the preview text sizes.
     */
    private fun selectIndicator(
        ivIndicator: AppCompatImageView,
        isUpdateSeekBarProgress: Boolean
    ) {
        // Returns early when the same indicator is chosen again, so dragging within one band does
        // not rewrite the preference or resize the texts each time progress changes.
        if (selectedIndicator != null && selectedIndicator === ivIndicator) {
            return
        }

        // Clears the previous highlight so only one indicator is shown as selected at a time.
        if (selectedIndicator != null) {
            selectedIndicator!!.isSelected = false
        }

        ivIndicator.isSelected = true

        selectedIndicator = ivIndicator

        // Looks at the tapped view's id to work out the level, then stores that level and sets the
        // seek bar position for it.
        when (ivIndicator.getId()) {
            R.id.indicatorLevel1 -> {
                // Only snaps when requested; seek bar drags pass false so the user's thumb
                // position is kept.
                if (isUpdateSeekBarProgress) {
                    view!!.findViewById<AppCompatSeekBar>(ResourceIds.seekBarFontSize)
                        .progress = 0
                }

                appPreferences.setFontSizeLevel(1)
            }

            R.id.indicatorLevel2 -> {
                if (isUpdateSeekBarProgress) {
                    view!!.findViewById<AppCompatSeekBar>(ResourceIds.seekBarFontSize)
                        .progress = 25
                }

                appPreferences.setFontSizeLevel(2)
            }

            R.id.indicatorLevel3 -> {
                if (isUpdateSeekBarProgress) {
                    view!!.findViewById<AppCompatSeekBar>(ResourceIds.seekBarFontSize)
                        .progress = 50
                }

                appPreferences.setFontSizeLevel(3)
            }

            R.id.indicatorLevel4 -> {
                if (isUpdateSeekBarProgress) {
                    view!!.findViewById<AppCompatSeekBar>(ResourceIds.seekBarFontSize)
                        .progress = 75
                }

                appPreferences.setFontSizeLevel(4)
            }

            R.id.indicatorLevel5 -> {
                if (isUpdateSeekBarProgress) {
                    view!!.findViewById<AppCompatSeekBar>(ResourceIds.seekBarFontSize)
                        .progress = 100
                }

                appPreferences.setFontSizeLevel(5)
            }
        }

        // Runs after the level is saved, so the preview sizes reflect the level just chosen.
        updateTextSizes()
    }

    private fun onFontSizeReady() {

    }
}
