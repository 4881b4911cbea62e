/*
 * Hosts the three reading-list pages (saved, recently viewed, archived) in a ViewPager2 under a
 * custom tab bar. The chosen tab is kept in the HomeActivity view model's readingListTab.
 * setupViews sizes the tab bar from the screen width, wires each tab to its page and restores the
 * stored page. onPageChanged writes the new position back and highlights the matching tab.
 * getFragments, getViewPager and onPageChanged override hooks of the base class, and pagerAdapter
 * is inherited. Views are looked up with requireView on each use, so these methods only work while
 * the fragment's view exists.
 */
package com.zalrenix.android.ui.home.readingList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.customViews.ImageAutoScale
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.readingList.archived.ArchivedHistoryFragment
import com.zalrenix.android.ui.home.readingList.details.RecentlyViewedHistoryFragment
import com.zalrenix.android.ui.home.readingList.saved.SavedHistoryFragment
import com.mystery.oracles.android.R
import javax.inject.Inject

class ReadingListFragment : HiltReadingListHostFragmentBase() {

    /**
     * Supplies screenWidth and resultBgPercent, from which setupViews derives the tab bar width.
     */
    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var viewModelFactory: PreferenceStore
    /**
     * The cast throws if the fragment is attached to any activity other than HomeActivity.
     */
    val homeActivity by lazy { requireActivity() as HomeActivity }
    private val viewModel by lazy { homeActivity.homeViewModel }

    /**
     * Only positions 0, 1 and 2 select exactly one tab and deselect the other two; any other value
     * leaves the current highlight as it is.
     */
    private fun updateTabSelection() {
        when (viewModel.readingListTab) {
            0 -> {
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvToRead).isSelected = true
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvRecentlyViewed).isSelected =
                    false
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvArchive).isSelected =
                    false
            }
            1 -> {
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvToRead).isSelected =
                    false
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvRecentlyViewed).isSelected =
                    true
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvArchive).isSelected =
                    false
            }
            2 -> {
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvToRead).isSelected =
                    false
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvRecentlyViewed).isSelected =
                    false
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvArchive).isSelected =
                    true
            }
        }

    }

    private fun setupViews() {
        // The tab bar spans resultBgPercent of the screen width minus a fixed _32sdp offset.
        val width =
            (appManager.screenWidth * appManager.resultBgPercent).toInt() - resources.getDimensionPixelOffset(
                R.dimen._32sdp
            )
        requireView().findViewById<ImageAutoScale>(ResourceIds.bgTab).layoutParams.width = width
        // Tab and divider widths as fractions of the tab bar width
        val viewDividerStartWidth = width * 50 / 2916
        val toReadTabWidth = width * 768 / 2916
        val toArchiveTabWidth = width * 1232 / 2916
        val viewDividerWidth = width * 24 / 2916
        requireView().findViewById<AppCompatTextView>(ResourceIds.viewDividerStart).layoutParams.width=viewDividerStartWidth
        requireView().findViewById<TextViewAutoScale>(ResourceIds.tvToReadTemp).layoutParams.width = toReadTabWidth
        requireView().findViewById<TextViewAutoScale>(ResourceIds.viewDivider1).layoutParams.width=viewDividerWidth
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvRecentlyViewed).layoutParams.width = toArchiveTabWidth
        requireView().findViewById<View>(ResourceIds.viewDivider2).layoutParams.width=viewDividerWidth
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvArchive).layoutParams.width = toReadTabWidth
        // In the 1000 example this gives 1000 - 998 = 2, so each outer tab below grows from 263 to
        // 264.
        val extraPadding = width - viewDividerStartWidth - toReadTabWidth - viewDividerWidth -
                toArchiveTabWidth - viewDividerWidth - toReadTabWidth - viewDividerStartWidth
        // Give the rounding remainder to the two outer tabs
        if (extraPadding > 0) {
            // This overwrites the widths set just above, adding half the remainder to tvArchive
            // and tvToReadTemp.
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvArchive).layoutParams.width= toReadTabWidth + extraPadding / 2
            requireView().findViewById<TextViewAutoScale>(ResourceIds.tvToReadTemp).layoutParams.width =toReadTabWidth + extraPadding / 2
        }

        // tvToRead starts selected; the stored tab is applied later by updateTabSelection at the
        // end of setupViews.
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvToRead).apply {
            isSelected = true
            // Each tab click scrolls the pager to its page with animation; the highlight follows
            // once the page change reaches onPageChanged.
            setOnClickListener {
                requireView().findViewById<ViewPager2>(ResourceIds.viewpager).setCurrentItem(0, true)
            }
        }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvRecentlyViewed).apply {
            isSelected = false
            setOnClickListener {
                requireView().findViewById<ViewPager2>(ResourceIds.viewpager).setCurrentItem(1, true)
            }
        }
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvArchive).apply {
            isSelected = false
            setOnClickListener {
                requireView().findViewById<ViewPager2>(ResourceIds.viewpager).setCurrentItem(2, true)
            }
        }
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).adapter = pagerAdapter
        // With state saving off, ViewPager2 does not restore its own page, so the page always
        // comes from viewModel.readingListTab on the next line.
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).isSaveEnabled = false
        // Jumps to the stored page without animation, so returning to this screen shows the last
        // tab directly.
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).setCurrentItem(viewModel.readingListTab, false)
        updateTabSelection()
    }

    /**
     * Returns new fragment instances on each call, in the page order 0, 1, 2 that the tab clicks
     * and updateTabSelection assume.
     */
    override fun getFragments(): List<Fragment> {
        return arrayListOf<Fragment>(
            SavedHistoryFragment(),
            RecentlyViewedHistoryFragment(),
            ArchivedHistoryFragment()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_reading_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Histories are fetched only after the pager and its pages are set up.
        viewModel.fetchHistories()
    }


    override fun getViewPager(): ViewPager2 {
        return requireView().findViewById(ResourceIds.viewpager)
    }

    /**
     * Saving the position here lets setupViews restore the same tab after the view is created
     * again.
     */
    override fun onPageChanged(position: Int) {
        viewModel.readingListTab = position
        updateTabSelection()
    }



}
