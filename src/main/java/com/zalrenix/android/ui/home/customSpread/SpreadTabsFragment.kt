/*
 * Hosts a two-page ViewPager2, with create-spread and description pages, under a pair of tab
 * labels. onViewCreated marks the current screen and then runs setupTabs, which sizes the tab
 * strip from the screen width and reopens the page saved in homeViewModel. Each page change is
 * handled by onPageChanged: it saves the position, hides the keyboard, posts an
 * OnCustomSpreadPageChangeEvent and moves the tab highlight. Tab clicks go the other way, turning
 * the pager to page 0 or 1. The view getters look up views on every access and call requireView,
 * so they work only while the fragment has a view.
 */
package com.zalrenix.android.ui.home.customSpread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.customSpread.event.OnCustomSpreadPageChangeEvent
import com.mystery.oracles.android.R
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class SpreadTabsFragment : SpreadHostBase() {
    companion object {

    }

    @Inject
    lateinit var spreadDataSource: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    /**
     * Page 0 is treated as app spreads and page 1 as my spreads by onPageChanged and the tab click
     * handlers.
     */
    override fun getFragments(): List<Fragment> {
        return listOf(CreateSpreadFragment(), SpreadDescriptionFragment())
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * HomeActivity.
     */
    val homeActivity by lazy { requireActivity() as HomeActivity }
    private val readingViewModel by lazy { homeActivity.readingViewModel }

    /**
     * These getters call findViewById on every access. They throw if the fragment has no view, or
     * if the id is missing, through the !! operator.
     */
    private val viewpager: ViewPager2 get() = requireView().findViewById(ResourceIds.viewpager)!!
    private val bgTab: View get() = requireView().findViewById(ResourceIds.bgTab)!!
    private val viewDividerStart: View get() = requireView().findViewById(ResourceIds.viewDividerStart)!!
    private val viewDividerEnd: View get() = requireView().findViewById(ResourceIds.viewDividerEnd)!!
    private val viewDividerAppSpreads: View get() = requireView().findViewById(ResourceIds.viewDividerAppSpreads)!!
    private val tvAppSpreadsTemp: View get() = requireView().findViewById(ResourceIds.tvAppSpreadsTemp)!!
    private val tvAppSpreads: View get() = requireView().findViewById(ResourceIds.tvAppSpreads)!!
    private val tvMySpreads: View get() = requireView().findViewById(ResourceIds.tvMySpreads)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_create_spread, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden using the pager's window token. When the pager is not attached,
        // the token is null and nothing happens.
        viewpager.windowToken?.let { KeyboardUtils.hideKeyboard(homeActivity, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.value = Screen.CUSTOM_SPREAD
        setupTabs()
    }

    private fun setupTabs() {
        // The width is screen width times resultBgPercentScaled, truncated to Int, minus the 32sdp
        // offset. For example, 1080 × 0.9 = 972, and minus a 64 px offset gives 908.
        val tabWidth =
            (appManager.screenWidth * appManager.resultBgPercentScaled).toInt() - resources.getDimensionPixelOffset(
                R.dimen._32sdp
            )
        bgTab.layoutParams.width = tabWidth
        // Tab parts are sized as fractions of a 538-unit-wide tab background
        val w_divider_start = tabWidth * 11 / 538
        // With tabWidth 908 this gives 908*257/538 = 433.
        val w_titieTab = tabWidth * 257 / 538
        val w_divider_appspread = tabWidth * 6 / 538
        viewDividerStart.layoutParams.width = w_divider_start
        // The end divider reuses the start divider's width, so both edges are symmetric.
        viewDividerEnd.layoutParams.width = w_divider_start
        tvAppSpreadsTemp.layoutParams.width = w_titieTab
        tvMySpreads.layoutParams.width = w_titieTab
        viewDividerAppSpreads.layoutParams.width = w_divider_appspread

        // The highlight starts on app spreads; onPageChanged moves it when another page becomes
        // current.
        tvAppSpreads.isSelected = true
        tvMySpreads.isSelected = false

        tvAppSpreads.setOnClickListener {
            selectAppSpreads(it)
        }
        tvMySpreads.setOnClickListener {
            selectMySpreads(it)
        }
        viewpager.adapter = pagerAdapter
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either page.
        viewpager.offscreenPageLimit = 2
        // The pager does not restore its own page. Instead, the next line reopens the page stored
        // in homeViewModel, without animation.
        viewpager.isSaveEnabled = false
        viewpager.setCurrentItem(homeActivity.homeViewModel.customSpreadTab, false)
    }

    override fun getViewPager(): ViewPager2 {
        return viewpager
    }

    override fun onPageChanged(position: Int) {
        // The position is saved here so that setupTabs can reopen the same page after the view is
        // recreated.
        homeActivity.homeViewModel.customSpreadTab = position
        viewpager.windowToken?.let { KeyboardUtils.hideKeyboard(homeActivity, it) }
        EventBus.getDefault().post(OnCustomSpreadPageChangeEvent(position))
        // Any position other than 0 or 1 leaves the highlight unchanged.
        when (position) {
            0 -> {
                tvAppSpreads.isSelected = true
                tvMySpreads.isSelected = false
            }

            1 -> {
                tvAppSpreads.isSelected = false
                tvMySpreads.isSelected = true
            }
        }
    }

    fun setSwipeEnabled(isEnable: Boolean) {
        // Only swiping is blocked. The tab clicks still turn pages, because setCurrentItem works
        // while user input is disabled.
        viewpager.isUserInputEnabled = isEnable
    }

    private fun selectAppSpreads(it: View) {
        // The page change is animated, and onPageChanged then updates the highlight.
        viewpager.setCurrentItem(0, true)
    }

    private fun selectMySpreads(it: View) {
        viewpager.setCurrentItem(1, true)
    }
}
