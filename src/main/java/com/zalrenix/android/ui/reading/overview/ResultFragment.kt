/*
 * Shows a finished reading as a two-page pager (overview and detail) and lets the user bookmark
 * it, add a comment and share an image of the spread. onViewCreated takes the History from
 * ReadingViewModel, lays out the tabs, registers the Facebook login callback and starts decoding
 * card faces on an IO coroutine; the decoded SparseArray is posted to bitmapsLiveData. Sharing
 * depends on that array: shareTo renders the spread once, saves it to a file, keeps its Uri in
 * shareUri and then hands off to Facebook, a named app, e-mail or a system chooser. Facebook login
 * and share results come back through onActivityResult into the shared callbackManager.
 */
package com.zalrenix.android.ui.reading.overview

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.prefs.PreferenceStore
import app.util.ui.BitmapUtils
import app.util.DateUtils

import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.deck.HistoryHtmlBuilder
import com.zalrenix.android.events.Analytics
import com.zalrenix.android.events.HistoryScreenHolder
import com.zalrenix.android.history.bookmark.cycleBookmarkState
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.history.bookmark.getDisplayMetrics
import com.zalrenix.android.history.bookmark.getGalaxyOraclesDir
import com.zalrenix.android.history.bookmark.hideKeyboard
import com.zalrenix.android.history.bookmark.reverseBookmarkState
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.spread.BitmapSampler
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ImageAutoScale
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.historyDetail.HistoryDetailFragment
import com.zalrenix.base.entity.Comment
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

import com.mystery.oracles.android.R

import java.io.File
import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Hosts the pages from getFragments through TabbedFragment's pagerAdapter, and reads and writes
 * state held in the activity's ReadingViewModel and HomeViewModel.
 */
class ResultFragment : TabbedFragment() {

    @Inject
    lateinit var appManager: DeviceInfo
    @Inject
    lateinit var appPreferences: PreferenceStore
    /**
     * Stays null until shareTo finishes its first render; after that every share from this
     * fragment reuses the same saved file and skips rendering.
     */
    private var shareUri: Uri? = null
    /**
     * The cast runs on first access, so these lazies may only be read once the fragment is
     * attached; a host that is not a HomeActivity throws ClassCastException there.
     */
    private val homeActivityLazy = lazy { requireActivity() as HomeActivity }
    private val readingViewModelLazy = lazy { homeActivity.readingViewModel }
    private val homeViewModelLazy = lazy { homeActivity.homeViewModel }
    /**
     * The dialog is built on the first Facebook photo share, and shareCallback is registered at
     * that moment, whatever value the field holds then.
     */
    private val shareDialogLazy = lazy { ShareDialog(this).apply { registerCallback(callbackManager, shareCallback) } }
    private lateinit var history: History
    val homeActivity: HomeActivity
        get() = homeActivityLazy.value
    private val readingViewModel: ReadingViewModel
        get() = readingViewModelLazy.value
    private val homeViewModel: HomeViewModel
        get() = homeViewModelLazy.value
    private val shareDialog: ShareDialog
        get() = shareDialogLazy.value

    /**
     * Page order matters: index 0 is the overview and 1 is the detail page; the tab click
     * handlers, setupViews and onPageChanged all rely on these indices.
     */
    override fun getFragments(): List<Fragment> = listOf(
            OverviewFragment(),
            HistoryDetailFragment()
        )

    override fun getViewPager(): ViewPager2 = requireView().findViewById<ViewPager2>(R.id.viewpager)
    /**
     * One manager serves the login callback, the share dialog and onActivityResult, so they must
     * all use this same instance.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Held weakly so the rendered spread can be collected; shareFacebookPhoto then falls back to
     * the saved file's Uri.
     */
    private var cardBitmapRef = WeakReference<Bitmap?>(null)
    /**
     * A successful login goes straight on to the photo share that asked for it.
     */
    private var loginCallback: FacebookCallback<LoginResult>? = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            shareFacebookPhoto()
        }

        override fun onCancel() {}
        override fun onError(exception: FacebookException) {
            Toast.makeText(context?.applicationContext, getString(R.string.share_please_install_app), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private var shareCallback: FacebookCallback<Sharer.Result>? = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {}
        override fun onCancel() {}
        override fun onError(error: FacebookException) {
            Toast.makeText(homeActivity, getString(R.string.share_please_install_app), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Forwards results to callbackManager; without this, the Facebook login and share callbacks
     * are never invoked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_result, container, false)
    }

    /**
     * Uses view? because the view may already be gone at this point, in which case release is
     * skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        view?.findViewById<ScalingImageView>(R.id.ivBookmark)?.release()
    }

    /**
     * Clears the share listeners, unregisters the login callback and hides the keyboard through
     * the pager's window token; every view lookup happens before super.onDestroyView.
     */
    override fun onDestroyView() {
        requireView().findViewById<ScalingImageView>(R.id.ivShareFb).setOnClickListener(null)
        requireView().findViewById<ScalingImageView>(R.id.ivShareTwitter).setOnClickListener(null)
        requireView().findViewById<ScalingImageView>(R.id.ivShareOthers).setOnClickListener(null)
        LoginManager.getInstance().unregisterCallback(callbackManager)
        requireView().findViewById<ViewPager2>(R.id.viewpager).windowToken?.let {
            homeActivity.hideKeyboard(it)
        }
        // Both callback objects refer to this fragment; clearing the fields drops the fragment's
        // own references to them.
        shareCallback = null
        loginCallback = null
        super.onDestroyView()
    }

    /**
     * Without a history the screen goes back and skips all setup, because history is lateinit and
     * the methods below read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (readingViewModel.history == null) {
            homeActivity.onBackPressed()
            return
        }
        history = readingViewModel.history!!
        // A reading reopened from the list brings its own spread, which the pages lay out.
        if (history.spread.icons.isNotEmpty()) readingViewModel.setSpread(history.spread)
        // The bookmark and tab setup in setupViews must run after history is assigned.
        KeyboardUtils.hideKeyboard(homeActivity)
        readingViewModel.currentScreenLiveData.postValue(Screen.RESULT)
        setupViews()
        registerLoginCallback()
        // Returns at once when there are no cards yet or bitmaps are already loaded, so calling it
        // here and again from the observer below does no double work.
        loadCardBitmap()
        // A reading opened from the list gets its cards from the database after this screen is
        // built; they are loaded once they arrive.
        readingViewModel.getLoadingLiveData().observe(viewLifecycleOwner) { loadCardBitmap() }
    }

    /**
     * Cycles the bookmark on the same History object held by the screen, saves it, copies the new
     * value into the home list entry with the same id, then logs it.
     */
    private fun updateBookmark() {
        val historyUpdate = history
        requireView().findViewById<ScalingImageView>(R.id.ivBookmark).cycleBookmarkState(
            historyUpdate,
            requireView().findViewById(R.id.tvBookmarkState)
        )
        readingViewModel.updateHistory(historyUpdate)
        homeViewModel.histories.value?.let {
            for (item in it) {
                if (item.historyId == readingViewModel.history?.historyId) {
                    item.bookmark = historyUpdate.bookmark
                }
            }
        }
        // The label is read after the cycle call, so it reflects the state left on the object; for
        // example STATE_BOOKMARK_ON's value gives "bookmark_on", and any value other than the two
        // listed gives "bookmark_off".
        val bookmarkLabel = when (historyUpdate.bookmark) {
            History.BookmarkState.STATE_BOOKMARK_ON.getValue() -> "bookmark_on"
            History.BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue() -> "bookmark_archived"
            else -> "bookmark_off"
        }
        Analytics.logScreenEvent(homeActivity, Screen.HISTORY_DETAIL.route, bookmarkLabel, "action_tap")
    }

    /**
     * Installed on the card-decoding coroutine: if that work throws, it runs loadCardBitmaps again
     * on the same map and list and posts the map. Keys already filled are overwritten by index; a
     * second failure inside handleException is not caught here.
     */
    class CardBitmapErrorHandler(
        private val fragment: ResultFragment,
        private val bitmaps: SparseArray<Bitmap>,
        private val historyCards: ArrayList<HistoryCard>
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            fragment.loadCardBitmaps(bitmaps, historyCards)
            fragment.readingViewModel.bitmapsLiveData.postValue(bitmaps)
        }
    }

    private fun setupViews() {
        // Paints the loaded bookmark state before any tap; taps go through updateBookmark instead.
        requireView().findViewById<ScalingImageView>(R.id.ivBookmark).reverseBookmarkState(
            history,
            requireView().findViewById(R.id.tvBookmarkState)
        )

        // Worked example: screenWidth 1080, resultBgPercentScaled 0.9 and a dimension of 40 px
        // give 972 - 40 = 932.
        val resultScreenBgWidth =
            (appManager.screenWidth * appManager.resultBgPercentScaled).toInt() - resources.getDimensionPixelOffset(
                R.dimen._32sdp
            )
        requireView().findViewById<ImageAutoScale>(R.id.bgTab).layoutParams.width = resultScreenBgWidth

        // Multiplying before dividing keeps integer precision: with 932 these give 932*11/538 =
        // 19, 932*257/538 = 445 and 932*6/538 = 10, each truncated.
        val dividerWidth = (resultScreenBgWidth * 11) / 538
        val overviewTextSize = (resultScreenBgWidth * 257) / 538
        val tabDividerWidth = (resultScreenBgWidth * 6) / 538
        requireView().findViewById<AppCompatTextView>(R.id.viewDividerStart).layoutParams.width = dividerWidth
        requireView().findViewById<AppCompatTextView>(R.id.viewDividerEnd).layoutParams.width = dividerWidth
        requireView().findViewById<TextViewAutoScale>(R.id.tvOverviewTemp).layoutParams.width = overviewTextSize
        requireView().findViewById<AppCompatTextView>(R.id.tvDetail).layoutParams.width = overviewTextSize
        requireView().findViewById<ImageAutoScale>(R.id.viewDividerOverview).layoutParams.width = tabDividerWidth
        requireView().findViewById<AppCompatTextView>(R.id.tvOverview).run {
            isSelected = true
            setOnClickListener {
                requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(0, true)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvDetail).run {
            isSelected = false
            setOnClickListener {
                requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(1, true)
            }
        }
        // offscreenPageLimit 2 keeps both pages alive. With isSaveEnabled false the pager restores
        // nothing itself; the position saved in the view model wins, otherwise a reading opened
        // from the list starts on detail (1) and a new one on overview (0).
        requireView().findViewById<ViewPager2>(R.id.viewpager).apply {
            adapter = pagerAdapter
            offscreenPageLimit = 2
            isSaveEnabled = false
            if (readingViewModel.getResultTabPosition() >= 0) {
                setCurrentItem(readingViewModel.getResultTabPosition(), false)
            } else {
                setCurrentItem((if (readingViewModel.isResultScreenFromList) 1 else 0), false)
            }
        }.run {
            // Sets the tab highlight directly from currentItem, so it matches the page even if the
            // page-change callback has not yet run.
            when (currentItem) {
                0 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.tvOverview).isSelected = true
                    requireView().findViewById<AppCompatTextView>(R.id.tvDetail).isSelected = false
                }
                1 -> {
                    requireView().findViewById<AppCompatTextView>(R.id.tvOverview).isSelected = false
                    requireView().findViewById<AppCompatTextView>(R.id.tvDetail).isSelected = true
                }
            }
        }
        // Each share button ignores taps while isClickThrottled is true; the button with id
        // ivShareTwitter leads to shareEmail.
        requireView().findViewById<ScalingImageView>(R.id.ivShareFb).setOnClickListener {
            if (!appManager.isClickThrottled) {
                shareFacebook()
            }
        }
        requireView().findViewById<ScalingImageView>(R.id.ivShareTwitter).setOnClickListener {
            if (!appManager.isClickThrottled) {
                shareEmail()
            }
        }
        requireView().findViewById<ScalingImageView>(R.id.ivShareOthers).setOnClickListener {
            if (!appManager.isClickThrottled) {
                shareOther()
            }
        }
        // After updateBookmark changes the object, the same history is posted on the default
        // EventBus with Screen.HISTORY_DETAIL.
        requireView().findViewById<ScalingImageView>(R.id.ivBookmark).setOnClickListener {
            if (!appManager.isClickThrottled) {
                updateBookmark()
                EventBus.getDefault().post(HistoryScreenHolder(history, Screen.HISTORY_DETAIL))
            }
        }
        // The note view and its button are looked up with safe calls; if either is missing, no
        // listener is set.
        requireView().findViewById<View>(R.id.note)?.findViewById<ScalingTextView>(R.id.ivAddComment)
            ?.setOnClickListener {
                val edComment = requireView().findViewById<View>(R.id.note)?.findViewById<AppCompatEditText>(
                    R.id.edComment
                )
                val commentString = edComment?.text.toString()
                // An empty entry does nothing; otherwise the field is cleared before the comment
                // is built.
                if (commentString.isNotEmpty()) {
                    requireView().findViewById<View>(R.id.note)?.findViewById<AppCompatEditText>(R.id.edComment)
                        ?.setText("")
                    // Requires a history that has an id; a null historyId throws here.
                    val historyId = history.historyId!!
                    val date = DateUtils.getCurrentDateTime(appPreferences.getSelectedLanguage())
                    val cmt = Comment(historyId = historyId, summary = commentString, time = date)
                    // The id from getCommentId is narrowed to Int and stored before the comment is
                    // handed to commentLiveData on the main thread.
                    cmt.commentId = readingViewModel.getCommentId(cmt).toInt()
                    readingViewModel.commentLiveData.value = cmt
                }
            }
    }

    /**
     * Registered once per view in onViewCreated and removed in onDestroyView.
     */
    private fun registerLoginCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback)
    }

    /**
     * This shares the last image held in cardBitmapRef, which only shareTo sets, or the saved file
     * behind shareUri once that image is gone. It is also called after a successful Facebook login.
     */
    private fun shareFacebookPhoto() {
        val cardBitmap = cardBitmapRef.get()
        val cardUri = shareUri
        // With nothing to share yet, the full render in shareTo runs and comes back here through
        // entry 1.
        if (cardBitmap == null && cardUri == null) {
            shareTo(1)
            return
        }
        if (ShareDialog.canShow(SharePhotoContent::class.java)) {
            // The in-memory bitmap is used when it is still alive; otherwise the photo points at
            // the saved file's Uri.
            val photo: SharePhoto = if (cardBitmap != null) SharePhoto.Builder().setBitmap(cardBitmap).build()
            else SharePhoto.Builder().setImageUrl(cardUri).build()
            val sharePhotoShareHashtag: ShareHashtag = ShareHashtag.Builder().setHashtag("#MysteryOracle").build()
            val sharePhotoContent: SharePhotoContent =
                SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(sharePhotoShareHashtag).build()
            shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC)
        } else {
            Toast.makeText(homeActivity, getString(R.string.share_please_install_app), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Generic chooser for the saved image, with read access granted on the Uri.
     */
    private fun shareImage(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(intent, "Share to"))
    }

    /**
     * Lists every activity that handles an image ACTION_SEND and sends the image to the first one
     * whose package name contains packageShare, e.g. "com.instagram.android". If none matches, it
     * shows a toast and opens a plain chooser; if the list is empty, nothing happens.
     */
    private fun shareToApp(packageShare: String, bmUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        val resInfo = homeActivity.packageManager.queryIntentActivities(shareIntent, 0)
        if (!resInfo.isEmpty()) {
            for (info in resInfo) {
                val packageName = info.activityInfo.packageName
                if (packageName?.contains(packageShare) == true) {
                    val share = Intent()
                    share.component = ComponentName(packageName, info.activityInfo.name)
                    share.putExtra(Intent.EXTRA_STREAM, bmUri)
                    share.action = Intent.ACTION_SEND
                    share.type = "image/*"
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.setPackage(packageName)
                    homeActivity.startActivity(Intent.createChooser(share, "Share to:"))
                    return
                }
            }
            // The literal string "null" suppresses the toast; shareTo never passes it.
            if (packageShare != "null") {
                Toast.makeText(homeActivity, getString(R.string.share_please_install_app), Toast.LENGTH_SHORT).show()
            }
            homeActivity.startActivity(Intent.createChooser(shareIntent, "Share"))
        }
    }

    // entry: 1 Facebook, 2 Messenger, 3 Instagram, 4 e-mail, 5 any other app
    private fun shareTo(entry: Int) {
        // Without a network connection it only shows a toast.
        if (appManager.isNetworkConnected) {
            // If no card bitmaps have been posted yet, the share silently does nothing.
            val g: SparseArray<Bitmap> = readingViewModel.bitmapsLiveData.value ?: return
            CoroutineScope(coroutineContext).launch {
                // The render runs only while shareUri is unset, so later shares from this fragment
                // go straight to dispatch.
                if (shareUri == null) {
                    // The flag is set before the off-main-thread work and cleared once withContext
                    // returns or fails.
                    homeViewModel.isSpreadDetailVisible.set(true)
                    try {
                        // On IO: decode the background sampled to screen size, load the deck image
                        // through Glide with a blocking get, draw the spread, keep a weak
                        // reference, save it to disk and build a Uri. On API 24 and higher that is
                        // a FileProvider Uri with authority packageName + ".provider"; below that
                        // it is a file Uri.
                        withContext(Dispatchers.IO) {
                            val cardBackgroundBitmap: Bitmap = BitmapSampler.decodeSampledBitmap(
                                resources, R.drawable.id_backghome,
                                homeActivity.getDisplayMetrics().widthPixels,
                                homeActivity.getDisplayMetrics().heightPixels
                            )
                            val cardFaceBitmap: Bitmap = GlideApp.with(this@ResultFragment)
                                .asBitmap()
                                .load(DeckCatalog.getBackgroundRef(readingViewModel.deck.deckId))
                                .submit().get()
                            val bitmap = SpreadRenderer.drawSpreadWithBackground(
                                homeActivity,
                                readingViewModel.currentSpread,
                                readingViewModel.historyCards,
                                g,
                                cardBackgroundBitmap,
                                cardFaceBitmap,
                                DeckCatalog.getDeckTitle(readingViewModel.deck.deckId),
                                DeckCatalog.getIconSize(readingViewModel.deck.deckId)
                            )
                            cardBitmapRef = WeakReference(bitmap)
                            val pathFile = BitmapUtils.saveToFile(bitmap, getGalaxyOraclesDir(homeActivity))
                            val file = File(pathFile)
                            shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(
                                    homeActivity,
                                    homeActivity.packageName + ".provider",
                                    file
                                )
                            } else {
                                Uri.fromFile(file)
                            }
                        }
                    } catch (e: Exception) {
                        return@launch
                    } finally {
                        homeViewModel.isSpreadDetailVisible.set(false)
                    }
                }
                // The fragment may have been detached while the render ran, so dispatch happens
                // only with a context.
                if (context != null) {
                    when (entry) {
                        1 -> shareFacebookPhoto()
                        // shareUri is non-null here, because it was either set earlier or just set
                        // by the block that completed.
                        2 -> shareToApp("com.facebook.orca", shareUri!!)
                        3 -> shareToApp("com.instagram.android", shareUri!!)
                        4 -> shareByEmail()
                        5 -> shareImage(shareUri!!)
                    }
                }
            }
        } else {
            Toast.makeText(context, getString(R.string.msg_network_is_not_available), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds an HTML summary of the reading from the history, spread icons, cards and comments,
     * turns it into styled text with Html.fromHtml and attaches the saved image. It is only
     * reached from shareTo after shareUri is set.
     */
    private fun shareByEmail() {
        // A missing comments value counts as no comments.
        val comments: List<Comment> = readingViewModel.commentsLiveData.value ?: arrayListOf()
        val html: String = HistoryHtmlBuilder.buildHtml(
            history, readingViewModel.currentSpread.icons, readingViewModel.historyCards,
            comments, getCardDataDir(homeActivity), (context?.applicationContext as ZalrenixApplication).cipher
        )
        val email = Intent(Intent.ACTION_SEND)
        email.type = "message/rfc822"
        email.putExtra(Intent.EXTRA_SUBJECT, "Reading at " + history.getDateTime())
        email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html))
        email.putExtra(Intent.EXTRA_STREAM, shareUri!!)
        email.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(email, "Pick an Email provider"))
    }

    private fun shareEmail() {
        Analytics.logScreenEvent(homeActivity, Screen.HISTORY_DETAIL.route, "share_email", "action_tap")
        shareTo(4)
    }

    private fun shareFacebook() {
        Analytics.logScreenEvent(homeActivity, Screen.HISTORY_DETAIL.route, "share_facebook", "action_tap")
        shareTo(1)
    }

    private fun shareOther() {
        Analytics.logScreenEvent(homeActivity, Screen.HISTORY_DETAIL.route, "share_other", "action_tap")
        shareTo(5)
    }

    /**
     * For each card at index i, reads its encrypted face image; if the file is missing or cannot
     * be decoded, it uses the bundled fallback drawable. Corners are rounded, and reversed cards
     * are turned 180 degrees into a new bitmap. Keys are list indices, so the map lines up with
     * historyCards. It does nothing once detached.
     */
    private fun loadCardBitmaps(mapBitmap: SparseArray<Bitmap>, historyCards: List<HistoryCard>) {
        if (context == null) return
        val cipher = (requireContext().applicationContext as ZalrenixApplication).cipher

        for (i in 0 until historyCards.size) {
            val historyCard = historyCards[i]
            val enc = EncryptedCardStore.readEncryptedFile(cipher, getCardFacePath(homeActivity, historyCard.deckId, historyCard.position))
            // decodeResource with !! throws if the fallback drawable cannot be decoded.
            val cardBitmap = if (enc == null) BitmapUtils.roundCorners(BitmapFactory.decodeResource(resources, R.drawable.c999d)!!)
            else BitmapUtils.roundCorners(BitmapFactory.decodeByteArray(enc, 0, enc.size) ?: BitmapFactory.decodeResource(resources, R.drawable.c999d))
            if (historyCard.isReversed) {
                val matrix = Matrix()
                matrix.postRotate(180f)
                val bitmap = Bitmap.createBitmap(
                    cardBitmap, 0, 0,
                    cardBitmap.width, cardBitmap.height, matrix, true
                )
                mapBitmap.put(i, bitmap)
            } else mapBitmap.put(i, cardBitmap)
        }
    }

    /**
     * Skips work when bitmaps are already posted and non-empty, or when there are no cards. The
     * cards are copied into a new list, and a new reading (not opened from the list) gets the
     * advice card appended; three drawn cards therefore give keys 0 to 3, with the advice card at
     * 3.
     */
    private fun loadCardBitmap() {
        if (readingViewModel.bitmapsLiveData.value != null && readingViewModel.bitmapsLiveData.value!!.size() != 0) {
            return
        }
        if (readingViewModel.historyCards.isEmpty()) return
        val bitmaps = SparseArray<Bitmap>()
        val historyCards: ArrayList<HistoryCard> = arrayListOf()
        historyCards.addAll(readingViewModel.historyCards)

        if (!readingViewModel.isResultScreenFromList) {
            historyCards.add(readingViewModel.getOrCreateAdviceCard(readingViewModel.deck.isSpecial))
        }
        val cardBitmapErrorHandler = CardBitmapErrorHandler(this, bitmaps, historyCards)
        CoroutineScope(coroutineContext).launch(cardBitmapErrorHandler) {
            withContext(Dispatchers.IO) {
                loadCardBitmaps(bitmaps, historyCards)
            }
            // Posted after the IO work returns; on failure cardBitmapErrorHandler posts the map
            // instead.
            readingViewModel.bitmapsLiveData.postValue(bitmaps)
        }
    }

    /**
     * Saves the position so setupViews restores it when the view is rebuilt, and updates the tab
     * highlight; entering the detail page also turns swiping back on.
     */
    override fun onPageChanged(position: Int) {
        readingViewModel.setResultTabPosition(position)
        when (position) {
            0 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvOverview).isSelected = true
                requireView().findViewById<AppCompatTextView>(R.id.tvDetail).isSelected = false
            }
            1 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvOverview).isSelected = false
                requireView().findViewById<AppCompatTextView>(R.id.tvDetail).isSelected = true
                setPagerInputEnabled(true)
            }
        }
    }

    /**
     * Turns user swiping on or off for the pager; onPageChanged turns it on again when page 1 is
     * shown.
     */
    fun setPagerInputEnabled(isEnable: Boolean) {
        requireView().findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = isEnable
    }

    companion object

}
