/*
 * Hosts a three-page pager of spread lists under a strip of three tab labels. onViewCreated
 * refreshes ads, then setupLayout sizes the strip from the screen width, wires the tab and
 * add-spread clicks, highlights the saved tab and calls setupPager, which tags spread icons with
 * the current deck id and attaches the pager. The chosen page lives in
 * readingViewModel.chooseSpreadTabPosition: onPageChanged writes it, and setupLayout and
 * setupPager read it back, so the view reopens on the last tab. Every view lookup uses !!, so
 * these steps must run only while the fragment's view exists.
 */
package com.zalrenix.android.ui.reading.spreads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.customViews.ImageAutoScale
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.deck.DeckReorderFragment
import com.zalrenix.android.ui.reading.deck.ReversedDeckFragment
import com.zalrenix.android.ui.reading.deck.UprightDeckFragment
import com.zalrenix.base.entity.Spread
import app.prefs.PreferenceStore
import com.mystery.oracles.android.R
import javax.inject.Inject

class ChooseSpreadFragment : InjectableReadingPanel() {
    @Inject lateinit var appManager: DeviceInfo
    @Inject lateinit var appPreferences: PreferenceStore

    /**
     * Both view models are taken lazily from the host HomeActivity, so they are first read only
     * after the fragment is attached.
     */
    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }
    private val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }

    /**
     * Each call builds new fragment instances.
     */
    override fun getFragments(): List<Fragment> = listOf(
                DeckReorderFragment.newInstance(0),
                UprightDeckFragment.newInstance(1),
                ReversedDeckFragment.newInstance(2)
        )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_choose_spread_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeActivity.adsManager.refresh()

        setupLayout()
        initHooks()
    }

    /**
     * Throws NullPointerException if called before the view is created or if the layout has no
     * pager.
     */
    override fun getViewPager(): ViewPager2 = view?.findViewById<ViewPager2>(ResourceIds.viewpager)!!

    /**
     * Records the page so setupLayout and setupPager can restore it later, then moves the tab
     * highlight to match.
     */
    override fun onPageChanged(position: Int) {
        readingViewModel.chooseSpreadTabPosition = position
        updateTabSelection(position)
    }

    /**
     * For positions 0, 1 and 2, exactly one of the three labels ends up selected; any other
     * position leaves the current selection unchanged.
     */
    private fun updateTabSelection(position: Int) {
        when (position) {
            0 -> {
                view?.findViewById<AppCompatTextView>(ResourceIds.tvSuggested)!!.isSelected = true
                view?.findViewById<AppCompatTextView>(ResourceIds.tvAllSpread)!!.isSelected = false
                view?.findViewById<AppCompatTextView>(ResourceIds.tvCustomSpread)!!.isSelected = false
            }
            1 -> {
                view?.findViewById<AppCompatTextView>(ResourceIds.tvSuggested)!!.isSelected = false
                view?.findViewById<AppCompatTextView>(ResourceIds.tvAllSpread)!!.isSelected = true
                view?.findViewById<AppCompatTextView>(ResourceIds.tvCustomSpread)!!.isSelected = false
            }
            2 -> {
                view?.findViewById<AppCompatTextView>(ResourceIds.tvSuggested)!!.isSelected = false
                view?.findViewById<AppCompatTextView>(ResourceIds.tvAllSpread)!!.isSelected = false
                view?.findViewById<AppCompatTextView>(ResourceIds.tvCustomSpread)!!.isSelected = true
            }
        }
    }

    private fun setupPager() {
        // Stamps every icon of every loaded spread with the current deck id before pages are
        // built; if spreads holds no value yet, nothing is stamped.
        homeViewModel.spreads.value?.forEach { spread->
            spread.icons.forEach { it.deckId = readingViewModel.deck.deckId }
        }

        val pager = view?.findViewById<ViewPager2>(ResourceIds.viewpager)!!
        pager.adapter = pagerAdapter
        // The pager does not save its own state, so the page shown comes only from
        // chooseSpreadTabPosition on the next line.
        pager.isSaveEnabled = false
        view?.findViewById<ViewPager2>(ResourceIds.viewpager)!!.currentItem = readingViewModel.chooseSpreadTabPosition
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast throws ClassCastException
     * under any host other than HomeActivity.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private fun setupLayout() {
        // The strip width is a share of the screen width minus a fixed dimension; the label and
        // divider widths below are fixed fractions of it.
        val tabWidth = (appManager.screenWidth * (appManager.resultBgPercent)).toInt() - resources.getDimensionPixelOffset(R.dimen._32sdp)
        view?.findViewById<ImageAutoScale>(ResourceIds.bgTab)!!.layoutParams.width = tabWidth

        // Multiplying before dividing keeps Int precision. For tabWidth 729 the pieces are 11, 232
        // and 6 pixels. For 700 they truncate to 10, 222 and 5. One start divider, three labels
        // and two dividers therefore never exceed tabWidth.
        val dividerWidthS = tabWidth * 11 / 729
        val tvSuggestedWidth = tabWidth * 232 / 729
        val dividerWidthL = tabWidth * 6 / 729

        view?.findViewById<AppCompatTextView>(ResourceIds.viewDividerStart)!!.layoutParams.width = dividerWidthS
        view?.findViewById<TextViewAutoScale>(ResourceIds.tvSuggestedTemp)!!.layoutParams.width = tvSuggestedWidth
        view?.findViewById<AppCompatTextView>(ResourceIds.tvAllSpread)!!.layoutParams.width = tvSuggestedWidth
        view?.findViewById<AppCompatTextView>(ResourceIds.tvCustomSpread)!!.layoutParams.width = tvSuggestedWidth

        view?.findViewById<ImageAutoScale>(ResourceIds.viewDivider1)!!.layoutParams.width = dividerWidthL
        view?.findViewById<ImageAutoScale>(ResourceIds.viewDivider2)!!.layoutParams.width = dividerWidthL

        view?.findViewById<AppCompatTextView>(ResourceIds.tvSuggested)!!.setOnClickListener { v-> view?.findViewById<ViewPager2>(ResourceIds.viewpager)!!.setCurrentItem(0, true) }
        view?.findViewById<AppCompatTextView>(ResourceIds.tvAllSpread)!!.setOnClickListener { v-> view?.findViewById<ViewPager2>(ResourceIds.viewpager)!!.setCurrentItem(1, true) }
        view?.findViewById<AppCompatTextView>(ResourceIds.tvCustomSpread)!!.setOnClickListener { v-> view?.findViewById<ViewPager2>(ResourceIds.viewpager)!!.setCurrentItem(2, true) }
        // Reopens a saved draft from preferences when one exists; otherwise starts a new spread
        // with the next id from homeViewModel.
        view?.findViewById<ScalingImageView>(ResourceIds.ivAddSpread)!!.setOnClickListener {v->
            val newSpread = appPreferences.createSpreadDraft ?: Spread(homeViewModel.getNextSpreadId())
            homeActivity.openCustomSpread(newSpread)
        }
        // Highlights the saved tab before the pager is attached, so the strip matches the restored
        // page from the start.
        updateTabSelection(readingViewModel.chooseSpreadTabPosition)
        setupPager()
    }


    private fun initHooks() {}
}
