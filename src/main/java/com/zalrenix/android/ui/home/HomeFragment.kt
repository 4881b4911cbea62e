/*
 * Home screen fragment whose four pages sit in a ViewPager2 that changes only through the footer
 * icons, with header buttons for notifications, language, premium, avatar and a point-earning
 * icon. Its view models are the hosting HomeActivity's, so state such as the page index in
 * homeViewModel.pagePosition outlives this fragment's view. onCreateView inflates the binding,
 * onViewCreated registers with EventBus and then wires views before starting observers, and
 * onDestroyView undoes that work before the binding is dropped. The observers react to sign-in,
 * sign-out, connectivity, deck and subscription changes by syncing purchases, locking decks,
 * toggling the premium icon and starting or stopping the looping icon animation.
 */
package com.zalrenix.android.ui.home

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalrenix.android.binding.FragmentHomeBinding
import com.zalrenix.android.billing.subscription.BillingClientLifecycle
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.firebase.model.User
import com.zalrenix.android.events.Analytics
import com.zalrenix.android.events.HistoryHolder
import com.zalrenix.android.events.LoginSuccessEvent
import com.zalrenix.android.platform.ConnectivityLiveData
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.spread.ViewUtils
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.SubscriptionViewModel
import com.zalrenix.android.ui.customViews.ScalingFrameLayout
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.home.apps.SettingsFragment
import com.zalrenix.android.ui.home.decks.DecksFragment
import com.zalrenix.android.ui.home.detail.CategoryFragment
import com.zalrenix.android.ui.home.readingList.ReadingListFragment
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    @Inject
    lateinit var appPreferences: PreferenceStore

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Resolved on first use and cast without a check, so the fragment must be hosted by
     * HomeActivity and attached before any of these lazy values are read.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    /**
     * These view models belong to the activity, so every fragment hosted there sees the same
     * instances.
     */
    private val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }
    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }
    private val firebaseViewModel: FirebaseViewModel by lazy { homeActivity.firebaseViewModel }
    private val subscriptionViewModel: SubscriptionViewModel by lazy { homeActivity.subscriptionViewModel }
    /**
     * The footer icon currently marked selected; it is set in initFooterAndPager and read by the
     * footer click listener and selectFooterTab.
     */
    private lateinit var currentIconFragment: View

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var userSession: DownloadDeckManager

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData

    /**
     * Loaded once per fragment instance and reused when the view is recreated; setupViews points
     * it at the new icon view and onDestroyView detaches it.
     */
    private val animatorDemon: Animator by lazy {
        AnimatorInflater.loadAnimator(homeActivity, R.animator.animator_icon_stone)
    }
    private var animatorListener: Animator.AnimatorListener? = object :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // Re-checking the daily limit each time a run ends is what makes the animation loop while
        // earning is still allowed.
        override fun onAnimationEnd(animation: Animator) {
            updateDemonAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }


    /**
     * Every observer is tied to viewLifecycleOwner, so this must run after the view exists, as
     * onViewCreated does.
     */
    private fun observeLiveData() {
        firebaseViewModel.loginSuccess.observe(viewLifecycleOwner) { loginSuccess ->
            if (loginSuccess == true) {
                // After sign-in the account email is stored, purchases are resynced, other
                // subscribers are notified and the avatar is refreshed.
                appPreferences.email = firebaseViewModel.currentUser.email
                syncPurchases()
                EventBus.getDefault().post(LoginSuccessEvent())
                updateAvatar()
            }
        }

        firebaseViewModel.signedOut.observe(viewLifecycleOwner) { signedOut ->
            if (signedOut == true) {
                // Sign-out clears the stored email before resyncing purchases and refreshing the
                // avatar.
                appPreferences.email = ""
                syncPurchases()
                updateAvatar()

                // If the deck list has not loaded yet, the return skips both the deck reset and
                // the hasDecks update.
                val decks = homeViewModel.decks.value ?: return@observe
                for (deck in decks) {
                    // Each deck loses its unlock and subscription flags, and readingViewModel
                    // persists every changed deck.
                    deck.isUnlock = false
                    deck.isBillingSubscription = false
                    readingViewModel.updateDeck(deck)
                }
                appPreferences.hasDecks = false
            }
        }

        homeViewModel.decks.observe(viewLifecycleOwner) {
            // Any change to the deck list re-evaluates whether the icon animation should run.
            updateDemonAnimation()
        }

        connectivityLiveData.observe(viewLifecycleOwner) {
            // The transferred flag lives on the shared view model, so only the first connected
            // emission in that view model's life triggers a sync, even across view recreation.
            if (!subscriptionViewModel.transferred && it == true) {
                subscriptionViewModel.transferred = true
                syncPurchases()
            }
        }

        // Visibility of the premium icon: hidden when subscription billing is disabled remotely,
        // shown when there are no purchases, otherwise shown only if none is active; for example,
        // two purchases with one active leave isExpired false and hide the icon.
        subscriptionViewModel.subscriptions.observe(viewLifecycleOwner) { subscriptions ->
            val enableSubscriptionBilling =
                firebaseViewModel.remoteConfig.appConfig.enableSubscriptionBilling
            if (!enableSubscriptionBilling) {
                requireView().findViewById<AppCompatImageView>(R.id.ivPremium).visibility = View.GONE
            } else {
                if (subscriptions.isEmpty()) {
                    requireView().findViewById<AppCompatImageView>(R.id.ivPremium).visibility = View.VISIBLE
                } else {
                    var isExpired = true
                    subscriptions.forEach { purchase ->
                        if (PurchaseChecker.isActive(purchase)) {
                            isExpired = false
                        }
                    }

                    if (isExpired) {
                        requireView().findViewById<AppCompatImageView>(R.id.ivPremium).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.ivPremium).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * updateAvatar and initFooterAndPager need the inflated view, and currentIconFragment must be
     * set before any footer tap can reach the listener.
     */
    private fun setupViews() {
        updateAvatar()
        initFooterAndPager()
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeAlarm).setOnClickListener {
            // Each header button ignores taps while isClickThrottled is true.
            if (!appManager.isClickThrottled) {
                homeActivity.openNotifications()
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivHomeMultiLanguage).setOnClickListener {
            if (!appManager.isClickThrottled) {
                val supportedLanguages = firebaseViewModel.remoteConfig.supportedLanguages
                if (supportedLanguages.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                // Flags are cleared on the remote-config objects themselves, then only the entry
                // matching the stored language code is marked; if no entry matches, the dialog
                // opens with none selected.
                supportedLanguages.forEach { it.isSelected = false }
                val selectedLanguage =
                    supportedLanguages.firstOrNull { it.languageCode == appPreferences.selectedLanguage }
                selectedLanguage?.isSelected = true
                homeActivity.showLanguageDialog(models = supportedLanguages, true)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivPremium).setOnClickListener {
            if (!appManager.isClickThrottled) {
                // Unlinked users get a continue dialog whose action runs applySignIn; linked users
                // go straight to the subscription plan.
                if (!firebaseViewModel.isLinkedToHome(homeActivity)) {
                    homeActivity.showContinueDialog {
                        applySignIn()
                    }
                } else {
                    homeActivity.openSubscriptionPlan()
                }
            }
        }

        // The demon preference is shown through spreadNote as its string form.
        homeViewModel.spreadNote.set(appPreferences.demon.toString())
        requireView().findViewById<ScalingImageView>(R.id.ivDemon).setOnClickListener {
            if (appManager.isClickThrottled) return@setOnClickListener
            // Taps do nothing unless the remote ads config enables points.
            if (!firebaseViewModel.remoteConfig.ads.enablePoint) return@setOnClickListener

            homeActivity.showEarnPointDialog()
        }

        // The animator is re-targeted at each new view; the listener added here is removed in
        // onDestroyView so listeners do not pile up across view recreation.
        animatorDemon.setTarget(requireView().findViewById<ScalingImageView>(R.id.ivDemon))
        animatorDemon.addListener(animatorListener)
    }

    /**
     * Resets signedOut to false, calls signOutFirebase with the activity, then sets
     * isSpreadDetailVisible to true, in that order.
     */
    private fun applySignIn() {
        firebaseViewModel.signedOut.value = false
        firebaseViewModel.signOutFirebase(homeActivity)
        homeViewModel.isSpreadDetailVisible.set(true)
    }

    /**
     * deckCreated mirrors the cloud-sync setting; when sync is off, this method sets no avatar
     * listener and leaves avatar visibility as it is.
     */
    private fun updateAvatar() {
        homeViewModel.deckCreated.value = firebaseViewModel.isCloudSyncEnabled()
        if (firebaseViewModel.isCloudSyncEnabled()) {
            // Called on setup, sign-in and sign-out, so this listener is set again each time and
            // replaces the previous one.
            requireView().findViewById<ScalingFrameLayout>(R.id.layoutAvatar).setOnClickListener {
                if (!appManager.isClickThrottled) {
                    if (!firebaseViewModel.isLinkedToHome(homeActivity)) {
                        homeActivity.showContinueDialog {
                            applySignIn()
                        }
                    } else {
                        homeActivity.openMyProfile()
                    }
                }
            }
            if (firebaseViewModel.isLinkedToHome(homeActivity)) {
                requireView().findViewById<AppCompatImageView>(R.id.ivAvatar).visibility = View.VISIBLE
                val user: User = firebaseViewModel.currentUser
                // With no photo URL the avatar is made visible but Glide loads nothing into it.
                if (user.photoUrl != null) {
                    GlideApp.with(this)
                        .load(user.photoUrl)
                        .centerCrop()
                        .into(requireView().findViewById<ImageView>(R.id.ivAvatar))
                }
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.ivAvatar).visibility = View.GONE
            }
        }
    }

    private fun initFooterAndPager() {
        requireView().findViewById<AppCompatImageView>(R.id.ivFooterOne).setOnClickListener(footerClickListener)
        requireView().findViewById<AppCompatImageView>(R.id.ivFooterTwo).setOnClickListener(footerClickListener)
        requireView().findViewById<AppCompatImageView>(R.id.ivFooterThree).setOnClickListener(footerClickListener)
        requireView().findViewById<AppCompatImageView>(R.id.ivFooterFour).setOnClickListener(footerClickListener)

        // pagePosition must be 0 to 3; any other value leaves currentIconFragment unset, and the
        // isSelected access below throws.
        when (homeViewModel.pagePosition) {
            0 -> {
                currentIconFragment = requireView().findViewById(R.id.ivFooterOne)
                homeViewModel.spreadTitle.set(getString(R.string.title_fragment_decks))
            }

            1 -> {
                currentIconFragment = requireView().findViewById(R.id.ivFooterTwo)
                homeViewModel.spreadTitle.set(getString(R.string.title_fragment_categories))
            }

            2 -> {
                currentIconFragment = requireView().findViewById(R.id.ivFooterThree)
                homeViewModel.spreadTitle.set(getString(R.string.title_fragment_reading_list))
            }

            3 -> {
                currentIconFragment = requireView().findViewById(R.id.ivFooterFour)
                homeViewModel.spreadTitle.set(getString(R.string.title_fragment_setting))
            }

            else -> {}
        }

        currentIconFragment.isSelected = true
        requireView().findViewById<ViewPager2>(R.id.homeViewpager).adapter = pagerAdapter
        // With swiping disabled the footer is the only way to change pages, and with saving
        // disabled the pager's position comes only from pagePosition; false jumps there without
        // scrolling.
        requireView().findViewById<ViewPager2>(R.id.homeViewpager).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.homeViewpager).isSaveEnabled = false
        requireView().findViewById<ViewPager2>(R.id.homeViewpager).setCurrentItem(homeViewModel.pagePosition, false)
    }

    /**
     * The animation runs while today's earn count is under the remote maximum; with a count of 2
     * and a maximum of 3 it starts if idle, while at 3 it is cancelled.
     */
    private fun updateDemonAnimation() {
        if (appPreferences.earnPointPerDayCount < firebaseViewModel.remoteConfig.appConfig.earnPointPerDayMaxCount) {
            if (!animatorDemon.isRunning) {
                animatorDemon.start()
            }
        } else {
            animatorDemon.cancel()
        }
    }

    /**
     * Tapping the selected tab changes nothing; otherwise the old icon is deselected and the new
     * one is found inside the footer layout and selected.
     */
    private fun selectFooterTab(id: Int) {
        if (currentIconFragment.id == id) return
        currentIconFragment.isSelected = false
        currentIconFragment = requireView().findViewById<LinearLayout>(R.id.layoutFooterTabMenu).findViewById(id)
        currentIconFragment.isSelected = true
    }

    /**
     * Taps on the selected tab are ignored; otherwise analytics is logged and pagePosition and the
     * title are set before the pager scrolls, since setCurrentItem reads pagePosition.
     */
    private val footerClickListener: View.OnClickListener =
        View.OnClickListener { view ->
            if (currentIconFragment.id == view.id) return@OnClickListener
            ViewUtils.clickFeedback(view)

            when (view.id) {
                R.id.ivFooterOne -> {
                    Analytics.logScreenEvent(
                        homeActivity, Screen.DECKS.route, "home", "action_tap"
                    )
                    homeViewModel.pagePosition = 0
                    homeViewModel.spreadTitle.set(getString(R.string.title_fragment_decks))
                }

                R.id.ivFooterTwo -> {
                    Analytics.logScreenEvent(
                        homeActivity, Screen.CATEGORIES.route, "spread", "action_tap"
                    )
                    homeViewModel.pagePosition = 1
                    homeViewModel.spreadTitle.set(getString(R.string.title_fragment_categories))
                }

                R.id.ivFooterThree -> {
                    Analytics.logScreenEvent(
                        homeActivity, Screen.READING_LIST.route, "histories", "action_tap"
                    )
                    homeViewModel.pagePosition = 2
                    homeViewModel.spreadTitle.set(getString(R.string.title_fragment_reading_list))
                }

                R.id.ivFooterFour -> {
                    Analytics.logScreenEvent(
                        homeActivity, Screen.SETTING.route, "setting", "action_tap"
                    )
                    homeViewModel.pagePosition = 3
                    homeViewModel.spreadTitle.set(getString(R.string.title_fragment_setting))
                }

                else -> {}
            }
            selectFooterTab(view.id)
            requireView().findViewById<ViewPager2>(R.id.homeViewpager).setCurrentItem(homeViewModel.pagePosition, true)
        }

    /**
     * The device is always registered; purchases go to the activity only if the billing client
     * already holds a list, so a null value means registration alone.
     */
    private fun syncPurchases() {
        subscriptionViewModel.registerDevice()
        billingClientLifecycle.purchases.value?.let { purchases ->
            homeActivity.handlePurchases(purchases)
        }
    }

    /**
     * EventBus calls this with the default thread mode, on the posting thread; the new history is
     * inserted at index 0 of the list in place, and a null list makes this do nothing.
     */
    @Subscribe
    fun createNewHistory(event: HistoryHolder) {
        // Changing the list in place does not by itself notify observers of histories.
        homeViewModel.histories.value?.add(
            0, event.history
        )
    }

    private fun getBinding(): FragmentHomeBinding = binding!!

    /**
     * The list order fixes the page indices 0 to 3 used by pagePosition, the footer and
     * onPageChanged, and each call builds new fragment instances.
     */
    override fun getFragments(): List<Fragment> {
        return listOf(DecksFragment(), CategoryFragment(), ReadingListFragment(), SettingsFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Giving the binding the view's lifecycle lets data binding observe LiveData only while
        // the view is alive.
        getBinding().lifecycleOwner = viewLifecycleOwner

        return getBinding().root
    }

    /**
     * Teardown mirrors onViewCreated and setupViews: unregister from EventBus, drop observers and
     * click listeners, stop and detach the animator, then null the binding before calling super.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        firebaseViewModel.loginSuccess.removeObservers(viewLifecycleOwner)
        firebaseViewModel.signedOut.removeObservers(viewLifecycleOwner)
        connectivityLiveData.removeObservers(viewLifecycleOwner)
        homeViewModel.decks.removeObservers(viewLifecycleOwner)

        requireView().findViewById<AppCompatImageView>(R.id.ivFooterOne).setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(R.id.ivFooterTwo).setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(R.id.ivFooterThree).setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(R.id.ivFooterFour).setOnClickListener(null)
        requireView().findViewById<ScalingImageView>(R.id.ivDemon).setOnClickListener(null)
        animatorDemon.cancel()
        animatorDemon.setTarget(null)
        animatorDemon.removeListener(animatorListener)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is bound before setupViews sets the observable title and note fields.
        getBinding().viewModel = homeViewModel

        // Registration happens here and is paired with unregister in onDestroyView, so events
        // arrive only while the view exists.
        EventBus.getDefault().register(this)
        setupViews()
        observeLiveData()
    }

    /**
     * The pager is looked up on each call, so this works only while the view exists.
     */
    override fun getViewPager(): ViewPager2 = requireView().findViewById(R.id.homeViewpager)
    /**
     * Maps page indices to screen names in the same order as getFragments; other positions are
     * ignored.
     */
    override fun onPageChanged(position: Int) {
        when (position) {
            0 -> homeActivity.setScreenName(Screen.DECKS.route)
            1 -> homeActivity.setScreenName(Screen.CATEGORIES.route)
            2 -> homeActivity.setScreenName(Screen.READING_LIST.route)
            3 -> homeActivity.setScreenName(Screen.SETTING.route)
        }
    }

    companion object {
    }
}
