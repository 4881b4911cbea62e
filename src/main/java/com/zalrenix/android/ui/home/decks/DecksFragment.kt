/*
 * Shows a two-page deck browser: a ViewPager2 with two text tabs whose selected state mirrors the
 * current page, plus a sale badge and a floating button. getFragments supplies OwnedDecksFragment
 * at position 0 and MyDecksFragment at position 1 to the base class. The HomeActivity view models
 * are resolved lazily, so they are only usable once the fragment is attached to a HomeActivity.
 * onViewCreated sizes the tab strip and picks the starting page. onResume attaches observers on
 * the deck and subscription LiveData, and onPause and onDestroyView remove them; deck updates
 * drive the badge and subscription updates push a flag back into HomeViewModel.
 */
package com.zalrenix.android.ui.home.decks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.SubscriptionViewModel
import com.zalrenix.android.ui.customViews.ImageAutoScale
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.Subscription
import com.mystery.oracles.android.R
import javax.inject.Inject

class DecksFragment : HomeFragmentBase() {

    /**
     * requireActivity throws if the fragment is detached, and the cast throws if the host is not a
     * HomeActivity; the lazy keeps either failure from happening before first use.
     */
    private val activityLazy = kotlin.lazy { requireActivity() as HomeActivity }
    val homeActivity: HomeActivity get() = activityLazy.value

    private val homeViewModelLazy = kotlin.lazy { homeActivity.homeViewModel }
    private val homeViewModel: HomeViewModel get() = homeViewModelLazy.value

    private val firebaseViewModelLazy = kotlin.lazy { homeActivity.firebaseViewModel }
    private val firebaseViewModel: FirebaseViewModel get() = firebaseViewModelLazy.value

    private val subscriptionViewModelLazy = kotlin.lazy { homeActivity.subscriptionViewModel }
    private val subscriptionViewModel: SubscriptionViewModel get() = subscriptionViewModelLazy.value

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    override fun getFragments(): List<Fragment> = listOf(OwnedDecksFragment(), MyDecksFragment())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_decks, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.decks.removeObservers(viewLifecycleOwner)
        subscriptionViewModel.subscriptions.removeObservers(viewLifecycleOwner)
    }

    override fun onPause() {
        // Removing the decks and subscriptions observers here keeps the ones added again in onResume
        // from stacking up.
        homeViewModel.decks.removeObservers(viewLifecycleOwner)
        subscriptionViewModel.subscriptions.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        // Observers are added on every resume; they stay single because onPause removes them each
        // time before the next onResume.
        observeViewModels()
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * The !! throws when the view is null, so this is only callable between onCreateView and
     * onDestroyView.
     */
    override fun getViewPager(): ViewPager2 = view?.findViewById<ViewPager2>(ResourceIds.viewpager)!!

    override fun onPageChanged(position: Int) {
        // Storing the position lets setupViews reopen the same tab when the view is rebuilt;
        // positions other than 0 and 1 leave both tabs' selection untouched.
        homeViewModel.decksTab = position
        val v = requireView()
        when (position) {
            0 -> {
                v.findViewById<AppCompatTextView>(ResourceIds.tvAllDecks).isSelected = true
                v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).isSelected = false
            }
            1 -> {
                v.findViewById<AppCompatTextView>(ResourceIds.tvAllDecks).isSelected = false
                v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).isSelected = true
            }
        }
    }

    private fun observeViewModels() {
        homeViewModel.decks.observe(viewLifecycleOwner) {
            updateSaleBadge(it)
        }

        subscriptionViewModel.subscriptions.observe(viewLifecycleOwner) {
            updateSubscriptionState(it)
        }

    }

    private fun updateSaleBadge(decks: List<Deck>) {
        // Hide the sale badge when the first unowned deck is sold by subscription
        val countUnownedDecks = decks.filter { !it.isUnlock }
        if (countUnownedDecks.isNotEmpty() && countUnownedDecks[0].isBillingSubscription) {
            requireView().findViewById<ImageAutoScale>(ResourceIds.ivDeckSaleOff).visibility = View.GONE
            return
        }

        // Scans from the last unowned deck and stops at the first match. An active holiday matches
        // on any deck, so it shows the badge whenever at least one deck is unowned. If nothing
        // matches, or the list is empty, the badge keeps whatever visibility it already had.
        for (deck in countUnownedDecks.reversed()) {
            if (firebaseViewModel.remoteConfig.deckConfig.isOnSale(deck.deckId)
                || firebaseViewModel.remoteConfig.holiday.isCurrentHoliday()) {
                requireView().findViewById<ImageAutoScale>(ResourceIds.ivDeckSaleOff).visibility = View.VISIBLE
                return
            }
        }
    }

    private fun updateSubscriptionState(subscriptions: List<Subscription>) {
        var hasBillingSubscription = false
        // The flag ends true if any subscription passes the check; the loop does not stop early,
        // but extra matches do not change the result.
        for (subscription in subscriptions) {
            if (PurchaseChecker.isBillingSubscription(subscription)) {
                hasBillingSubscription = true
            }
        }

        homeViewModel.updateAllDeckIsBillingSubscription(hasBillingSubscription)
    }

    private fun setupViews() {
        val v = requireView()

        // Example: a screenWidth of 1080 and a scale of 0.9 give 972; minus a 64px dimen, the
        // width is 908.
        val tabWidth = (appManager.screenWidth * appManager.resultBgPercentScaled)
            .toInt() - resources.getDimensionPixelOffset(R.dimen._32sdp)
        v.findViewById<ImageAutoScale>(ResourceIds.bgTab).layoutParams.width = tabWidth
        // Multiplying before dividing keeps the integer result close. With a 908 width this gives
        // 18 for each outer divider, 433 for each label and 10 for the middle divider, each
        // truncated toward zero.
        val divideWidth = tabWidth * 11 / 538
        val tvWidth = tabWidth * 257 / 538
        val divideVWidth = tabWidth * 6 / 538

        v.findViewById<AppCompatTextView>(ResourceIds.viewDividerStart).layoutParams.width = divideWidth
        v.findViewById<AppCompatTextView>(ResourceIds.viewDividerEnd).layoutParams.width = divideWidth
        v.findViewById<TextViewAutoScale>(ResourceIds.tvAllDecksTemp).layoutParams.width = tvWidth
        v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).layoutParams.width = tvWidth
        v.findViewById<ImageAutoScale>(ResourceIds.viewDividerAllDecks).layoutParams.width = divideVWidth

        v.findViewById<AppCompatTextView>(ResourceIds.tvAllDecks).setOnClickListener(::onAllDecksClicked)
        v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).setOnClickListener(::onMyDeckClicked)

        val viewPager = getViewPager()
        viewPager.adapter = pagerAdapter
        // With state saving off, the pager does not restore its own page; the page is restored
        // below from decksTab instead.
        viewPager.isSaveEnabled = false

        // A recorded tab of 0 or higher wins. Otherwise the choice falls to the stored preference,
        // so the preference only decides the first display.
        if (homeViewModel.decksTab >= 0) {
            viewPager.setCurrentItem(homeViewModel.decksTab)
            when (homeViewModel.decksTab) {
                0 -> {
                    v.findViewById<AppCompatTextView>(ResourceIds.tvAllDecks).isSelected = true
                    v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).isSelected = false
                }
                1 -> {
                    v.findViewById<AppCompatTextView>(ResourceIds.tvAllDecks).isSelected = false
                    v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).isSelected = true
                }
            }
        } else {
            if (appPreferences.hasDecks()) {
                // Show my deck tab if user had purchased deck
                v.findViewById<AppCompatTextView>(ResourceIds.tvAllDecks).isSelected = false
                v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).isSelected = true
                // Jumps without smooth scrolling, so the first frame already shows the chosen
                // page.
                viewPager.setCurrentItem(1)
            } else {
                // Default show all-deck tab
                v.findViewById<AppCompatTextView>(ResourceIds.tvAllDecks).isSelected = true
                v.findViewById<AppCompatTextView>(ResourceIds.tvMyDeck).isSelected = false
                viewPager.setCurrentItem(0)
            }
        }

        v.findViewById<ScalingImageView>(ResourceIds.layoutFloatButton)
            .setOnClickListener(::onFloatButtonClicked)
    }

    private fun onAllDecksClicked(v: View) {
        // Only moves the pager with a smooth scroll; the tab highlight is updated through
        // onPageChanged, not here.
        getViewPager().setCurrentItem(0, true)
    }

    private fun onMyDeckClicked(v: View) {
        getViewPager().setCurrentItem(1, true)
    }

    private fun onFloatButtonClicked(v: View) {
        // Taps are dropped while isClickThrottled is true, so rapid repeats do not start the daily
        // card action twice.
        if (!appManager.isClickThrottled) {
            homeActivity.handleDailyCardClick()
        }
    }

}
