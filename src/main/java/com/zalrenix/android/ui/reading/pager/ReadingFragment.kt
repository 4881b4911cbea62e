/*
 * Shows the home activity's history cards as horizontal pages, each one built by
 * ReadingPagerAdapter. When the view is created it reads the stored page index, clears every
 * card's isSelected flag, marks the card at that index and builds the pager. If no card has that
 * index, the user is sent back instead. While the fragment is started, each page selection is
 * written back to the view model, so the next view opens on the last page seen. The dot indicator
 * is attached and detached only when isSpreadUnset() is false.
 */
package com.zalrenix.android.ui.reading.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.pagetransform.PageTransformer
import com.zalrenix.android.ui.home.HomeActivity
import com.mystery.oracles.android.R
import me.relex.circleindicator.CircleIndicator3
import javax.inject.Inject

class ReadingFragment : InjectableBookmarkFragment() {

    @Inject
    lateinit var viewModelFactory: app.prefs.PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    /**
     * Resolved on first use, so the fragment must be attached to a HomeActivity; any other host
     * fails the cast.
     */
    private val homeActivity by lazy { requireActivity() as HomeActivity }

    private val viewModel by lazy { homeActivity.readingViewModel }

    private var currentPage = 0


    //region Pager Adapter and Listeners
    private fun setupPager() {
        // A separate copy of historyCards, so this pager's page count stays fixed even if the view
        // model's list changes later.
        val cardDetails = mutableListOf<Any>().apply { addAll(viewModel.historyCards) }
        val pagerAdapter = ReadingPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, cardDetails)
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
            // The pager keeps no saved state of its own. The start page comes from currentPage
            // instead and is set without animation.
            isSaveEnabled = false
            setPageTransformer(PageTransformer())
            setCurrentItem(currentPage, false)
        }

        if (!viewModel.isSpreadUnset()) {
            requireView().findViewById<CircleIndicator3>(ResourceIds.indicator).setViewPager(requireView().findViewById(
                ResourceIds.viewpager))
            requireView().findViewById<CircleIndicator3>(ResourceIds.indicator).visibility = View.VISIBLE
        }
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setPositionListCard(position)
            }

        }
    //endregion


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list_card, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).adapter = null
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).setPageTransformer(null)
        // Uses the same condition as setupPager, so the indicator is detached only when it was
        // attached.
        if (!viewModel.isSpreadUnset()) {
            requireView().findViewById<CircleIndicator3>(ResourceIds.indicator).setViewPager(null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so page positions reach the view model only while
        // the fragment is started.
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<ViewPager2>(ResourceIds.viewpager).unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeActivity.adsManager.refresh()

        KeyboardUtils.hideKeyboard(homeActivity)
        viewModel.currentScreenLiveData.value = Screen.LIST_CARD

        //Set current page. An index out of range leaves the screen instead.
        currentPage = viewModel.getPositionListCard()
        viewModel.historyCards.map { it.isSelected = false }

        // An empty list, or a stored index past the end, throws here before setupPager runs; for
        // example, index 3 with three cards goes back.
        try {
            viewModel.historyCards[currentPage].isSelected = true
            setupPager()
        } catch (e: IndexOutOfBoundsException) {
            homeActivity.onBackPressed()
        }
    }


}
