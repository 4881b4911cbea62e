/*
 * Runs the home screen and the whole reading flow as one activity. Every other screen is a
 * fragment pushed onto readingContainer's back stack by showScreen. The view models held here
 * carry the state those screens share: readingViewModel for the reading in progress, homeViewModel
 * for decks, flags and home state. onCreate loads the remote config first, then builds the
 * binding, ads and observers and routes any launch intent. Notification extras, sign-in results,
 * store purchases and ad callbacks all end in the open* methods or in homeViewModel flags, and
 * points, the daily card and the holiday snowfall are kept here too.
 */
package com.zalrenix.android.ui.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.prefs.PreferenceStore
import app.util.DateUtils
import com.android.billingclient.api.Purchase
import com.mystery.oracles.android.R
import com.zalrenix.android.ads.AdEventListener
import com.zalrenix.android.ads.AdManager
import com.zalrenix.android.ads.RewardEventListener
import com.zalrenix.android.billing.subscription.BillingClientLifecycle
import com.zalrenix.android.binding.AbstractHomeBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.download.ReviewPrompt
import com.zalrenix.android.events.Analytics
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.history.bookmark.getRemoteConfigFilePath
import com.zalrenix.android.history.bookmark.isDebuggable
import com.zalrenix.android.history.bookmark.loadComingSoonJson
import com.zalrenix.android.history.bookmark.readAssetText
import com.zalrenix.android.history.bookmark.replaceFragment
import com.zalrenix.android.history.bookmark.setupTapToDismissKeyboard
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.ui.BillingViewModel
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.snowfall.SnowfallView
import com.zalrenix.android.ui.SubscriptionViewModel
import com.zalrenix.android.ui.dialog.EarnPointManagerDialog
import com.zalrenix.android.ui.dialog.LoginDialog
import com.zalrenix.android.ui.dialog.SeeFullCardDialog
import com.zalrenix.android.ui.home.alarm.calendar.CreateAlarmFragment
import com.zalrenix.android.ui.home.alarm.list.AlarmListFragment
import com.zalrenix.android.ui.home.cardoftheday.SettingCardOfTheDayFragment
import com.zalrenix.android.ui.home.categoryedit.CategoryEditFragment
import com.zalrenix.android.ui.home.customSpread.SpreadTabsFragment
import com.zalrenix.android.ui.home.dashboard.SubscriptionPlanFragment
import com.zalrenix.android.ui.home.deck.SpecialDeckFragment
import com.zalrenix.android.ui.home.decks2.MyProfileDeckFragment
import com.zalrenix.android.ui.home.detail2.QuestionAnswerFragment
import com.zalrenix.android.ui.home.devices.MyDevicesFragment
import com.zalrenix.android.ui.home.fontsize.FontSizeFragment
import com.zalrenix.android.ui.home.library.SpreadDetailFragment
import com.zalrenix.android.ui.home.list.CategoryDetailFragment
import com.zalrenix.android.ui.home.policy.PolicyFragment
import com.zalrenix.android.ui.home.profile.ProfileFragment
import com.zalrenix.android.ui.home.readingsteps.HelpFragment
import com.zalrenix.android.ui.home.selectLanguage.SelectLanguageDialog
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.begin.BeginReadingFragment
import com.zalrenix.android.ui.reading.begin.ScreenType
import com.zalrenix.android.ui.reading.cards.NotesFragment
import com.zalrenix.android.ui.reading.clean.CleanDeckFragment
import com.zalrenix.android.ui.reading.getCard.GetCardFragment
import com.zalrenix.android.ui.reading.history.BaseReaderFragment
import com.zalrenix.android.ui.reading.listinjection.RandomDeckFragment
import com.zalrenix.android.ui.reading.overview.ResultFragment
import com.zalrenix.android.ui.reading.pager.ReadingFragment
import com.zalrenix.android.ui.reading.significator.PickSignificatorFragment
import com.zalrenix.base.entity.Alarm
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.model.remoteConfig.SupportedLanguage
import java.io.File
import java.util.Random
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the home screen and every screen opened from it. HomeFragment sits in homeFragment, the
 * other screens are stacked in readingContainer, and a zoomed card is shown in expandedContainer.
 * The screens mark themselves in readingViewModel's screen live data.
 */
abstract class HomeActivity : Hilt_HomeActivity(), AdEventListener, RewardEventListener,
    SelectLanguageDialog.OnLanguageSelectedListener {

    /**
     * Injected by Hilt by the time super.onCreate returns; nothing here reads them earlier.
     */
    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var soundHelper: SoundPlayer

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    @Inject
    lateinit var reviewManager: ReviewPrompt

    /**
     * Each view model is made on first read by ViewModelLazy, from the store and factory its
     * supplier objects give. readingViewModel is wiped by resetAll before a new or saved reading
     * is built.
     */
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class, ViewModelStoreSupplierOne(this), DefaultFactorySupplierOne(this)
    )
    val readingViewModel: ReadingViewModel by ViewModelLazy(
        ReadingViewModel::class, ViewModelStoreSupplierTwo(this), DefaultFactorySupplierTwo(this)
    )
    val firebaseViewModel: FirebaseViewModel by ViewModelLazy(
        FirebaseViewModel::class, ViewModelStoreSupplierThree(this), DefaultFactorySupplierThree(this)
    )
    val subscriptionViewModel: SubscriptionViewModel by ViewModelLazy(
        SubscriptionViewModel::class, ViewModelStoreSupplierFour(this), DefaultFactorySupplierFour(this)
    )
    val billingViewModel: BillingViewModel by ViewModelLazy(
        BillingViewModel::class, ViewModelStoreSupplierFive(this), DefaultFactorySupplierFive(this)
    )

    /**
     * Both are set only in onCreate; isAdsManagerInitialized lets a caller check adsManager before
     * it exists.
     */
    lateinit var binding: AbstractHomeBinding
    lateinit var adsManager: AdManager

    /**
     * Holds whichever dialog is up, the language list or the see-full-content countdown, so
     * onDestroy can dismiss it.
     */
    var languageDialog: Dialog? = null
    /**
     * Non-null only between showHoliday adding the view and startSnowfall removing it.
     */
    var snowfallView: SnowfallView? = null
    /**
     * The holiday fade, kept so onDestroy can cancel it.
     */
    var closeAnimator: Animator? = null

    /**
     * Kept so onPointRewarded can refresh the counters of a dialog that is still shown.
     */
    private var earnPointDialog: EarnPointManagerDialog? = null
    /**
     * The countdown of showSeeFullContentDialog.
     */
    private var seeFullContentJob: Job? = null

    /**
     * Runs once the inter video that the see-full-content dialog leads to was watched to its
     * reward. A dismissed or failed video drops it.
     */
    private var onSeeFullContentRewarded: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundled config is read first, so every screen below finds remoteConfig set.
        firebaseViewModel.loadRemoteConfig(
            File(getRemoteConfigFilePath(this)), readAssetText(REMOTE_CONFIG_ASSET), isDebuggable()
        )
        // A recreated activity keeps the decks its view model holds: the grids fill once, and the
        // screens change those same deck objects.
        if (homeViewModel.decks.value == null) homeViewModel.fetchDecks()

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_home, null, false)
        setContentView(binding.root)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(homeViewModel)
        adsManager = AdManager(
            this, appPreferences, PreferenceManager.getDefaultSharedPreferences(this),
            firebaseViewModel, this, this
        )
        adsManager.initialize()

        setupViews()
        observeViewModels()
        reviewManager.requestReviewInfo(this)
        // isFullScreenCards follows the stored isShowFloatingFeathers setting anew at every
        // creation.
        homeViewModel.isFullScreenCards.set(appPreferences.isShowFloatingFeathers())
        // A first start stores no language yet: one is chosen before any screen reads it.
        if (appPreferences.selectedLanguage.isEmpty()) {
            showLanguageDialog(firebaseViewModel.remoteConfig.supportedLanguages, false)
        }
        // Only a fresh start routes the launch intent: a recreated activity still holds that
        // intent and would repeat its action. Intents that arrive while the activity lives come
        // through onNewIntent.
        if (savedInstanceState == null) handleLaunchExtras(intent)
        // Runs last, once binding exists, because the holiday show adds views to its root layout.
        showHoliday()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents for the running activity are routed the same way as a launch, with no
        // saved-state check.
        handleLaunchExtras(intent)
    }

    override fun onDestroy() {
        adsManager.release()
        closeAnimator?.cancel()
        // Dismissing here keeps a dialog from outliving the activity's window.
        languageDialog?.dismiss()
        reviewManager.reset()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A zoomed card takes the first back press. Only once it is hidden does back pop the top
        // screen, and the pop reaches updateReadingGroup through the back-stack listener.
        if (binding.expandedContainer.visibility == View.VISIBLE) {
            binding.expandedContainer.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the sign-in request is handled; its result code and data go to firebaseViewModel
        // along with this device's display name.
        if (requestCode == RC_SIGN_IN) {
            firebaseViewModel.handleSignInResponse(
                this, appPreferences, appManager.deviceDisplayName, resultCode, data
            )
        }
    }

    private fun setupViews() {
        supportFragmentManager.addOnBackStackChangedListener { updateReadingGroup() }
        // The listener follows every later push and pop. This call sets the chrome for the stack
        // as it is now, which after a recreation may already hold screens.
        updateReadingGroup()
        binding.ivBackContainer.setOnClickListener { onBackPressed() }
        binding.ivHelpContainer.setOnClickListener { showScreen(HelpFragment()) }
        binding.ivReadingMultiLanguage.setOnClickListener {
            val languages = firebaseViewModel.remoteConfig.supportedLanguages
            // The remoteConfig language objects are marked in place, with the stored language
            // selected, before the dialog reads them.
            languages.forEach { it.isSelected = it.languageCode == appPreferences.selectedLanguage }
            showLanguageDialog(languages, true)
        }
        // A tap on the zoomed card hides it the same way back does.
        binding.expandedContainer.setOnClickListener { it.visibility = View.GONE }
    }

    private fun observeViewModels() {
        // Each screen reports itself through this live data; it becomes the current screen and is
        // logged by its route.
        readingViewModel.getScreenLiveData().observe(this) { screen ->
            readingViewModel.setCurrentScreen(screen)
            setScreenName(screen.route)
        }
        // The message doubles as the busy flag: a non-empty one raises isSpreadDetailVisible and
        // shows a toast, and an empty one lowers the flag.
        firebaseViewModel.toastMessage.observe(this) { message ->
            homeViewModel.isSpreadDetailVisible.set(message.isNotEmpty())
            if (message.isNotEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        // A null value counts as not reached.
        firebaseViewModel.deviceLimitReached.observe(this) { reached ->
            if (reached == true) openLinkedDevices(isLoginMaxDevice = true)
        }
        // Decks unlocked on the account are unlocked on this device too.
        firebaseViewModel.ownedDecks.observe(this) { serverDecks ->
            val unlocked = serverDecks.filter { it.unlock }
            // The decks are read again once every unlock is stored.
            if (unlocked.isNotEmpty()) launch {
                // Each unlock is stored off the main thread. The preference write and the new
                // fetch resume on the launching context only after all of them finish.
                withContext(Dispatchers.IO) { unlocked.forEach { UnlockDeckAction(homeViewModel, it.deckId) } }
                // hasDecks is set only when at least one deck was unlocked.
                appPreferences.hasDecks = true
                homeViewModel.fetchDecks()
            }
        }
        // Each new purchase list is registered in full; see handlePurchases.
        billingClientLifecycle.purchases.observe(this) { purchases -> handlePurchases(purchases) }
        // A language's packs download under the progress overlay, which shows their message.
        downloadDeckManager.languageState.observe(this) { (code, message) ->
            if (code == 5) homeViewModel.categoryName.set(message)
            // Any other code lowers the flag and leaves categoryName as it was.
            homeViewModel.isSpreadDetailVisible.set(code == 5)
        }
        billingViewModel.getBillingFlowResult().observe(this) { params ->
            billingClientLifecycle.launchBillingFlow(this, params)
        }
        // An owned plan is managed on the store's subscription page.
        billingViewModel.getSkuEvent().observe(this) { sku ->
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(String.format(PLAY_SUBSCRIPTIONS_URL, sku, packageName)))
            )
        }
    }

    /**
     * The reading chrome (background, toolbar) shows while a screen is stacked over the home
     * screen.
     */
    private fun updateReadingGroup() {
        // No stacked screen means only the home screen shows. The current screen is then set back
        // to HOME, since no screen is left to report one.
        val visibility = if (supportFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
        binding.groupReading.visibility = visibility
        binding.groupReadingToolbar.visibility = visibility
        if (visibility == View.GONE) readingViewModel.setCurrentScreen(Screen.HOME)
    }

    /**
     * Extras set by NotificationHelper: 0 deck expired (or is_subscribe without a type), 1 alarm,
     * 2 deck news, 3 account on hold.
     */
    private fun handleLaunchExtras(intent: Intent?) {
        // Without extras nothing happens. The type defaults to 0 when only is_subscribe is
        // present, and to -1, which matches no branch, when neither key is there. For example,
        // extras holding is_subscribe and expired_id 12 open deck 12's info screen.
        val extras = intent?.extras ?: return
        when (extras.getInt(KEY_NOTIFICATION_TYPE, if (extras.containsKey(KEY_IS_SUBSCRIBE)) 0 else -1)) {
            // An id with no loaded deck opens nothing.
            0 -> homeViewModel.getDeckById(extras.getInt(KEY_EXPIRED_ID))?.let {
                openScreen(Screen.DECK_INFO, it)
            }
            // An alarm that draws by itself (the seeded daily one: random deck 998, spread 1) drew
            // the card of the day as it rang (AlarmWorker): once the decks are loaded, the day's
            // card opens that reading. Any other opens the alarm list.
            1 -> if (extras.getParcelable<Alarm>(KEY_NOTIFICATION_ALARM)?.isAutomateDraw != true) openNotifications()
            else homeViewModel.decks.observe(this, object : Observer<MutableList<Deck>> {
                override fun onChanged(decks: MutableList<Deck>) {
                    // Removed on its first call, so later reloads of the decks do not open the
                    // daily card again. LiveData makes that first call once the activity is
                    // started and decks hold a value.
                    homeViewModel.decks.removeObserver(this)
                    handleDailyCardClick()
                }
            })
            // Deck news only resets homeViewModel.pagePosition to 0; no screen is pushed.
            2 -> homeViewModel.pagePosition = 0
            3 -> openSubscriptionPlan()
        }
    }

    /**
     * Each screen goes on top of readingContainer and onto the back stack, tagged with its class.
     */
    private fun showScreen(fragment: Fragment, enableTransition: Boolean = true) {
        replaceFragment(binding.readingContainer.id, fragment, fragment.javaClass.name, enableTransition)
    }

    /**
     * Every path that opens a deck goes through here, so the reading's deck, the toolbar title and
     * the reading background always change together.
     */
    private fun selectDeck(deck: Deck) {
        readingViewModel.setDeck(deck)
        homeViewModel.deckTitle.set(DeckCatalog.getDeckTitle(deck.deckId))
        showDeckBackground(deck.deckId)
    }

    fun openScreen(screen: Screen, deck: Deck?, enableTransition: Boolean = true) {
        // A null deck keeps the deck readingViewModel already holds. Every screen except
        // DECK_RANDOM and CHOICE_SPREAD opens the deck-info begin screen.
        deck?.let { selectDeck(it) }
        when (screen) {
            Screen.DECK_RANDOM -> showScreen(RandomDeckFragment(), enableTransition)
            Screen.CHOICE_SPREAD -> openBeginReading(ScreenType.CHOOSE_SPREAD_SCREEN, enableTransition)
            else -> openBeginReading(ScreenType.DECK_INFO_SCREEN, enableTransition)
        }
    }

    /**
     * A saved reading opens on its result; isActive tells that it comes from the reading list.
     */
    fun navigateTo(screen: Screen, deck: Deck?, history: History? = null, isActive: Boolean = false) {
        // Screens other than RESULT ignore history and isActive.
        if (screen != Screen.RESULT) {
            openScreen(screen, deck)
            return
        }
        // Cleared first so nothing of an earlier reading mixes with the saved one; deck and
        // history are in place before fetchHistoryCards runs.
        readingViewModel.resetAll()
        deck?.let { selectDeck(it) }
        readingViewModel.setHistory(history)
        readingViewModel.setResultScreenFromList(isActive)
        readingViewModel.fetchHistoryCards()
        showScreen(ResultFragment())
    }

    fun openBeginReading(screenType: ScreenType, enableTransition: Boolean = true) {
        // The root type is set before the push, so it is in place when the begin screen starts.
        readingViewModel.setScreenRoot(screenType)
        showScreen(BeginReadingFragment(), enableTransition)
    }

    fun openDeck(deck: Deck, enableTransition: Boolean) = openScreen(Screen.DECK_INFO, deck, enableTransition)

    fun openClean() = showScreen(CleanDeckFragment())

    fun openGetCard() = showScreen(GetCardFragment())

    fun openGetGridOfCard() = showScreen(BaseReaderFragment())

    fun openGetListOfCard() = showScreen(NotesFragment())

    fun openPickSignificator() = showScreen(PickSignificatorFragment())

    fun openListCard(position: Int) {
        // Set before the push, like every argument that travels through readingViewModel.
        readingViewModel.setPositionListCard(position)
        // The card zoomed as it was tapped ends as its page opens.
        binding.expandedContainer.visibility = View.GONE
        showScreen(ReadingFragment())
    }

    /**
     * A new reading is saved by now: the interstitial, where the remote config shows one, goes up
     * and the result opens beneath it.
     */
    fun openResultAfterAd() {
        // The ad is only asked to show; the result is pushed at once, without waiting for the ad
        // to close. false marks a fresh reading, while navigateTo passes isActive for one opened
        // from the list.
        if (firebaseViewModel.remoteConfig.ads.isShowInterstitialAdResult) adsManager.showInterstitialResultAd()
        readingViewModel.setResultScreenFromList(false)
        showScreen(ResultFragment())
    }

    fun openSpreadDetail(spread: Spread) {
        // These screens take their input from homeViewModel fields set just before the push;
        // openNewNotification is the one that passes a Bundle instead.
        homeViewModel.setSpreadDetail(spread)
        showScreen(SpreadDetailFragment())
    }

    fun openCustomSpread(spread: Spread) {
        homeViewModel.currentSpread = spread
        showScreen(SpreadTabsFragment())
    }

    fun openCategoryDetail(categoryId: Int) {
        homeViewModel.categoryId = categoryId
        showScreen(CategoryDetailFragment())
    }

    fun openCategoryEdit(categoryId: Int) {
        homeViewModel.categoryId = categoryId
        showScreen(CategoryEditFragment())
    }

    fun openNotifications() = showScreen(AlarmListFragment())

    /**
     * The alarm to edit, or a new one, goes to the alarm screen as arguments.
     */
    fun openNewNotification(alarm: Alarm, isEdit: Boolean) = showScreen(
        CreateAlarmFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ALARM, alarm)
                putBoolean(KEY_IS_EDIT, isEdit)
            }
        }
    )

    fun openFontSize() = showScreen(FontSizeFragment())

    fun openQuestionAndAnswer() = showScreen(QuestionAnswerFragment())

    fun openPolicy() = showScreen(PolicyFragment())

    fun openSettingCardOfTheDay() = showScreen(SettingCardOfTheDayFragment())

    fun openSpecialSettings() = showScreen(SpecialDeckFragment())

    fun openSubscriptionPlan() = showScreen(SubscriptionPlanFragment())

    fun openMyProfile() = showScreen(ProfileFragment())

    fun openMyDecks() = showScreen(MyProfileDeckFragment())

    /**
     * isLoginMaxDevice is set when a sign-in finds two other devices linked already.
     */
    fun openLinkedDevices(isLoginMaxDevice: Boolean = false) = showScreen(MyDevicesFragment.newInstance(isLoginMaxDevice))

    fun popTopFragment() {
        // The pop runs asynchronously; the back-stack listener then updates the reading chrome.
        supportFragmentManager.popBackStack()
    }

    fun showDeckBackground(deckId: Int) {
        // A new load into ivBgReading replaces any earlier load still running for that view.
        GlideApp.with(this).load(DeckCatalog.getBackgroundRef(deckId)).into(binding.ivBgReading)
    }

    /**
     * Shows the card of a thumbnail in expandedContainer, grown from the thumbnail's width.
     */
    fun animateDeckThumb(view: View, deckId: Int, position: Int) {
        val cipher = (application as ZalrenixApplication).cipher
        // A null read leaves everything as it was; the container only shows once the bytes are in
        // hand.
        val bytes = EncryptedCardStore.readEncryptedFile(cipher, getCardFacePath(this, deckId, position)) ?: return
        val card = binding.ivExpandedCard
        card.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        binding.expandedContainer.visibility = View.VISIBLE
        // The card starts at thumbnail width over card width and grows to 1: a 120 px thumbnail
        // and a 480 px card start at 0.25. A card view that was never laid out has width 0, and
        // then it starts at full size with no growth.
        val startScale = if (card.width > 0) view.width.toFloat() / card.width else 1f
        card.scaleX = startScale
        card.scaleY = startScale
        card.animate().scaleX(1f).scaleY(1f).start()
    }

    /**
     * These helpers forward to the top-level functions of the same names, with this activity as
     * the context.
     */
    fun getCardDataDir(): String = com.zalrenix.android.history.bookmark.getCardDataDir(this)

    fun getCardDescriptionImagePath(deckId: Int): String =
        com.zalrenix.android.history.bookmark.getCardDescriptionImagePath(this, deckId)

    fun isCardComplete(deckId: Int): Boolean = com.zalrenix.android.history.bookmark.isCardComplete(this, deckId)

    /**
     * The bundled reading steps as JSON, in the language or else in English.
     */
    fun getReadingSteps(lang: String): String = loadComingSoonJson(lang)

    fun setupUI(view: View) = setupTapToDismissKeyboard(view)

    /**
     * The name is logged as both route and event, with the action screen_view.
     */
    fun setScreenName(screenName: String) = Analytics.logScreenEvent(this, screenName, screenName, "screen_view")

    fun sendScreenEvent(route: String, event: String, action: String) =
        Analytics.logScreenEvent(this, route, event, action)

    fun isAdsManagerInitialized() = ::adsManager.isInitialized

    /**
     * points may be negative: a reading paid with points spends them.
     */
    fun addPoints(points: Int) {
        // demon holds the point balance and spreadNote shows it as text: a balance of 25 with 10
        // added becomes 35, and with -5 added becomes 20.
        appPreferences.demon = appPreferences.demon + points
        homeViewModel.spreadNote.set(appPreferences.demon.toString())
    }

    fun addPoint(points: Int) = addPoints(points)

    /**
     * Registers the store's purchases with the subscription server.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        // Every purchase in the list is sent, whatever its state and whether or not it was sent
        // before.
        purchases.forEach { subscriptionViewModel.saveSubscription(it.sku, it.purchaseToken) }
    }

    /**
     * One card a day from the decks chosen for the card of the day. The reading is saved like any
     * other; a second tap on the same day opens that reading again, and the countdown runs to
     * midnight.
     */
    fun handleDailyCardClick() {
        // Dates are compared as the strings DateUtils returns for the selected language.
        val today = DateUtils.getCurrentDate(appPreferences.selectedLanguage)
        if (appPreferences.getDateUsedDailyCard() == today) {
            // Same day: the stored history id reopens that reading. If the reading or its deck is
            // no longer found, only the countdown starts.
            val history = homeViewModel.getHistoryWithSpread(appPreferences.getHistoryCardUsedDailyCardId())
            val deck = history?.let { homeViewModel.getDeckById(it.deckId) }
            if (history != null && deck != null) navigateTo(Screen.RESULT, deck, history)
            homeViewModel.startCountdown()
            return
        }
        val decks = homeViewModel.getOwnedDecks()
        // With no deck to draw from, the settings screen for the card of the day opens instead.
        if (decks.isEmpty()) {
            openSettingCardOfTheDay()
            return
        }
        // One Random lives in homeViewModel and is reused for every later draw.
        val random = homeViewModel.random ?: Random().also { homeViewModel.random = it }
        // nextInt(size) picks an index from 0 to size − 1. The card number below is nextInt(count)
        // + 1, so a 36-card deck gives 1 to 36.
        val deck = decks[random.nextInt(decks.size)]
        val spread = homeViewModel.getSpreadById(DAILY_SPREAD_ID)
        // The reading state is cleared before the new deck, spread and card go in.
        readingViewModel.resetAll()
        selectDeck(deck)
        readingViewModel.setSpread(spread)
        readingViewModel.addHistoryCard(
            readingViewModel.createHistoryCard(deck.deckId, random.nextInt(DeckCatalog.getCardCount(deck.deckId)) + 1)
        )
        // The history records whether the deck was fully unlocked at the time of the draw.
        val history = History(
            deckId = deck.deckId,
            spreadId = spread.spreadId,
            spread = spread,
            question = getString(R.string.msg_spread_daily),
            datetimeJson = History.buildDatetimeJson(DateUtils.getCurrentDateTime(appPreferences.selectedLanguage), 0L),
            isUnlock = deck.hasFullAccess
        )
        // The day's date and the history id are stored only when the save callback returns; a null
        // id is stored as -1.
        readingViewModel.createHistory(history) { saved ->
            appPreferences.setDateUsedDailyCard(today)
            appPreferences.setHistoryCardUsedDailyCardId(saved.historyId ?: -1)
            homeViewModel.startCountdown()
            navigateTo(Screen.RESULT, deck, saved)
        }
    }

    fun showLanguageDialog(models: List<SupportedLanguage>, cancelable: Boolean) {
        // Each call makes a new dialog and replaces languageDialog. Decks and spreads that are not
        // yet loaded go in as empty lists.
        languageDialog = SelectLanguageDialog(this).apply {
            languages = models
            tablet = appManager.isTablet
            languageItems = homeViewModel.decks.value ?: emptyList()
            spreads = homeViewModel.spreads.value ?: emptyList()
            // False on the first start, so the dialog cannot be dismissed without a choice.
            dialogCancelable = cancelable
            listener = this@HomeActivity
            show()
        }
    }

    /**
     * The content missing for the new language starts downloading, then setLanguage stores the
     * code and restarts the activity in it.
     */
    override fun onLanguageSelected(
        selectedLanguage: SupportedLanguage,
        needDownLanguageDecks: List<Deck>,
        needDownSpreads: Boolean
    ) {
        val code = selectedLanguage.languageCode
        // The reference is dropped whatever the choice.
        languageDialog = null
        // Choosing the current language downloads nothing and leaves the activity as it is.
        if (code == appPreferences.selectedLanguage) return
        Analytics.logLanguageEvent(this, code)
        // Deck content, then spreads, then setLanguage run in that order inside one coroutine, so
        // the language is stored only after both download calls return.
        launch {
            downloadContentDeckCoroutine(Ref.ObjectRef(), this@HomeActivity, code)
            downloadSpreadCoroutine(Ref.BooleanRef(), this@HomeActivity, code)
            setLanguage(code)
        }
    }

    fun showContinueDialog(onContinue: () -> Unit) {
        // onContinue becomes the dialog's listener; the dialog is tagged with its class name.
        LoginDialog().apply { listener = onContinue }.show(supportFragmentManager, LoginDialog::class.java.name)
    }

    fun showEarnPointDialog() {
        // Reset first so a dialog opened on a new day shows a count of 0, not yesterday's.
        resetEarnPointCountOnNewDay()
        val appConfig = firebaseViewModel.remoteConfig.appConfig
        earnPointDialog = EarnPointManagerDialog().apply {
            listener = object : EarnPointManagerDialog.OnWatchAdListener {
                override fun onWatchAdClick() = adsManager.requestPointAd()
            }
            // Shows the balance, the points per video, today's count of rewarded videos and the
            // daily cap from the remote config.
            showEarnPoints(
                supportFragmentManager, EarnPointManagerDialog::class.java.name, appPreferences.demon,
                appConfig.pointPerVideo, appPreferences.earnPointPerDayCount, appConfig.earnPointPerDayMaxCount
            )
        }
    }

    private fun resetEarnPointCountOnNewDay() {
        val today = DateUtils.getCurrentDate(appPreferences.selectedLanguage)
        // Any stored date other than today, whether yesterday's or none at all, resets the count
        // to 0 and stores today.
        if (appPreferences.getEarnPointPerDayDate() != today) {
            appPreferences.setEarnPointPerDayDate(today)
            appPreferences.setEarnPointPerDayCount(0)
        }
    }

    fun showMessageDialog(@StringRes message: Int) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Counts down requiredClicks seconds, then plays the inter video; onCallEnd runs once the video
     * is watched to its reward. Closing the dialog cancels both.
     */
    fun showSeeFullContentDialog(requiredClicks: Int, onCallEnd: () -> Unit) {
        val dialog = SeeFullCardDialog(this)
        dialog.listener = HolidayDialogCallback({ seeFullContentJob?.cancel() }, this)
        // Kept in languageDialog so onDestroy dismisses it too.
        languageDialog = dialog
        dialog.show()
        seeFullContentJob = launch {
            // requiredClicks 3 shows 3, 2, 1 a second apart and reaches the ad after about 3 s; 0
            // or less goes straight to the ad.
            for (second in requiredClicks downTo 1) {
                dialog.showCountdown(second)
                delay(1_000)
            }
            dialog.dismiss()
            languageDialog = null
            // Stored just before the ad shows, so onAdDismiss finds it. Only one callback is held,
            // and a second countdown replaces the first one's.
            onSeeFullContentRewarded = onCallEnd
            adsManager.showInterVideoAd()
        }
    }

    fun showDeckDownloadDialog(deck: Deck) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(DeckCatalog.getDeckTitle(deck.deckId))
            .setPositiveButton(R.string.label_confirm_download) { _, _ ->
                downloadDeckManager.startDeckDownload(deck.deckId, appPreferences.selectedLanguage)
            }
            .setNegativeButton(R.string.label_cancel, null)
            .show()
    }

    /**
     * On a holiday the remote config names a background image; snow falls over it for a while and
     * then it fades out.
     */
    private fun showHoliday() {
        val config = firebaseViewModel.remoteConfig
        // Both the config switch and a current holiday are needed.
        if (!config.appConfig.isShowSnowFallView || !config.holiday.isCurrentHoliday()) return
        launch {
            // The image is read off the main thread; the views are changed back on the launching
            // context.
            val bitmap = withContext(Dispatchers.IO) { loadHolidayBitmap(this@HomeActivity) }
            binding.ivBgHoliday.setImageBitmap(bitmap)
            binding.ivBgHoliday.visibility = View.VISIBLE
            // The snow view spans the whole root layout.
            snowfallView = SnowfallView(this@HomeActivity).also {
                binding.rootLayout.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            showSnowfallCoroutine(SNOWFALL_DELAY_MILLIS, this@HomeActivity)
        }
    }

    /**
     * Ends the holiday show: the snow stops and the holiday image fades out.
     */
    fun startSnowfall() {
        // Removing the view ends the snow at once, and snowfallView goes back to null.
        snowfallView?.let { binding.rootLayout.removeView(it) }
        snowfallView = null
        val view = binding.ivBgHoliday
        // The fade takes the holiday image from alpha 1 to 0 over the animator's default duration.
        closeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            addListener(SnowfallFadeOutListener(view, this@HomeActivity))
            start()
        }
    }

    override fun onAdLoadingChanged(loading: Boolean) {
        // Ad loading raises and lowers the same busy flag as toasts and downloads.
        homeViewModel.isSpreadDetailVisible.set(loading)
    }

    override fun onAdNetworkFailed() {
        Toast.makeText(this, R.string.msg_network_is_not_available, Toast.LENGTH_SHORT).show()
    }

    override fun onAdFailed() {
        // A failed ad lowers the busy flag.
        homeViewModel.isSpreadDetailVisible.set(false)
    }

    override fun onAdDismiss(rewarded: Boolean) {
        // Taken and cleared before the check, so the callback runs at most once, and only when the
        // ad was rewarded.
        val onRewarded = onSeeFullContentRewarded
        onSeeFullContentRewarded = null
        if (rewarded) onRewarded?.invoke()
    }

    /**
     * Each reward kind only sets one homeViewModel flag to true; this class never sets them back.
     */
    override fun onOptionRewarded() {
        homeViewModel.isSpreadsLoading.value = true
    }

    override fun onAdviceRewarded() {
        homeViewModel.isDeckUnlocking.value = true
    }

    override fun onTrialRewarded() {
        homeViewModel.isDecksLoading.value = true
    }

    override fun onPointRewarded(points: Int) {
        // Reset first so the first reward of a new day counts from 0: a stored count of 4 from
        // yesterday becomes 0, then 1.
        resetEarnPointCountOnNewDay()
        appPreferences.setEarnPointPerDayCount(appPreferences.earnPointPerDayCount + 1)
        addPoints(points)
        // takeIf isAdded refreshes the counters only while the dialog is still attached; a closed
        // dialog is skipped.
        earnPointDialog?.takeIf { it.isAdded }?.updateCounters(
            appPreferences.demon, appPreferences.earnPointPerDayCount,
            firebaseViewModel.remoteConfig.appConfig.earnPointPerDayMaxCount
        )
    }

    companion object {
        private const val RC_SIGN_IN = 100
        private const val REMOTE_CONFIG_ASSET = "remote_config.json"
        /**
         * Every card of the day is drawn with this spread id.
         */
        private const val DAILY_SPREAD_ID = 1
        private const val SNOWFALL_DELAY_MILLIS = 1_000L
        /**
         * The two %s take the sku, then the package name, in that order.
         */
        private const val PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
        /**
         * Extra keys read by handleLaunchExtras; the sender has to use the same strings.
         */
        private const val KEY_NOTIFICATION_TYPE = "key_notification_type"
        private const val KEY_NOTIFICATION_ALARM = "key_notification_alarm"
        private const val KEY_IS_SUBSCRIBE = "is_subscribe"
        private const val KEY_EXPIRED_ID = "expired_id"
        /**
         * Argument keys that openNewNotification writes for the alarm screen.
         */
        const val KEY_ALARM = "key_alarm"
        const val KEY_IS_EDIT = "key_is_edit"
    }
}
