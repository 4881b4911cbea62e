/*
 * Shows one card from a reading history as a full-screen detail page. The page has the card face
 * image, a spread position label, meaning text read from encrypted card files, and a
 * sideways-paged comment grid with an input box. onViewCreated sizes the image, builds the
 * listeners and the comment adapter, then loads the image, the text and the comments. onResume and
 * onPause attach and detach the grid's scroll, touch and snap handling and the unlock observer,
 * and onPause also stores the unsent comment draft. On a premium deck, a locked card shows
 * cut-down text plus two tappable messages; unlocking through the option dialog or the observed
 * flag reveals all cards and redraws the text.
 */
package com.zalrenix.android.ui.reading.pager.list

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.SizeDimens
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDataDir
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.history.bookmark.readSpreadInfoName
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.CardDetailImageView
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.android.ui.dialog.CommentDetailDialog
import com.zalrenix.android.ui.dialog.DeckOptionDialog
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.historyDetail.CommentAdapter
import com.zalrenix.android.ui.reading.spreads.SpreadTab
import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.Comment
import com.zalrenix.base.entity.Toggle
import com.zalrenix.base.ui.withArgs
import com.mystery.oracles.android.R

import java.io.File

import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.relex.circleindicator.CircleIndicator2

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.prefs.PreferenceStore
import app.util.DateUtils
import app.util.ui.setHtmlText

/**
 * Must be hosted by HomeActivity: the homeActivity getter casts requireActivity() to it, and the
 * view models, navigation, points and ads all come from that activity.
 */
class BookmarkListFragment : InjectableBookmarkListFragment() {

    companion object {
        /**
         * The position argument indexes readingViewModel.historyCards, so it must be a valid index
         * there by the time the view is created; position + 1 is also the number shown in the
         * spread position label.
         */
        fun newInstance(position: Int) =
            BookmarkListFragment().withArgs {
                putInt("key_position", position)
            }
    }

    // region UI
    private var pagerListener: me.relex.recyclerpager.a? = null
    /**
     * Built in setupListeners during onViewCreated, added in onResume and removed in onPause
     * through !!, so both callbacks depend on onViewCreated having run first; onDestroyView drops
     * the reference.
     */
    private var touchListener: RecyclerView.OnItemTouchListener? = null
    /**
     * Holds at most one open dialog: showAdDialog dismisses any earlier one before creating
     * another, and onPause dismisses it after clearing its listener.
     */
    private var adDialog: DeckOptionDialog? = null
    /**
     * Lazy, so it is resolved on first use; this throws if the fragment is not attached or if the
     * host is not a HomeActivity.
     */
    val homeActivity by lazy { requireActivity() as HomeActivity }
    private val readingViewModel by lazy { homeActivity.readingViewModel }
    private val homeViewModel by lazy { homeActivity.homeViewModel }
    private val firebaseViewModel by lazy { homeActivity.firebaseViewModel }
    /**
     * Supplies the font size level, selected language, trial unlock count and point balance read
     * throughout this page.
     */
    @Inject
    lateinit var appPreferences: PreferenceStore
    @Inject
    lateinit var appManager: DeviceInfo
    private lateinit var commentDetailDialog: CommentDetailDialog
    // endregion
    // data
    private val position by lazy { requireArguments().getInt("key_position") }
    /**
     * Resolved once from the shared list on first access and cached by lazy; an out-of-range
     * position throws IndexOutOfBoundsException at that first access.
     */
    private val card by lazy { readingViewModel.historyCards[position] }
    private var commentAdapter: CommentAdapter? = null
    /**
     * Attached to rvComment in onResume and detached with null in onPause, so flings in the
     * comment grid snap to a single position only while the page is resumed.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Every view getter here calls findViewById on each access, so they work only while the view
     * exists (requireView throws otherwise) and never hold a view from an earlier layout.
     */
    private val bgContent get() = requireView().findViewById<View>(R.id.bgContent)
    private val scrollViewContent get() = requireView().findViewById<NestedScrollView>(R.id.scrollViewContent)
    private val ivCard get() = requireView().findViewById<CardDetailImageView>(R.id.ivCard)
    private val ivJump get() = requireView().findViewById<AppCompatImageView>(R.id.ivJump)
    private val tvCardName get() = requireView().findViewById<AppCompatTextView>(R.id.tvCardName)
    private val tvSpreadOrderName get() = requireView().findViewById<AppCompatTextView>(R.id.tvSpreadOrderName)
    private val tvSpreadOrderSummary get() = requireView().findViewById<AppCompatTextView>(R.id.tvSpreadOrderSummary)
    private val tvCardContent1 get() = requireView().findViewById<AppCompatTextView>(R.id.tvCardContent1)
    private val tvCardContent2 get() = requireView().findViewById<AppCompatTextView>(R.id.tvCardContent2)
    private val tvCardContent3 get() = requireView().findViewById<AppCompatTextView>(R.id.tvCardContent3)
    private val tvCompleteReading get() = requireView().findViewById<AppCompatTextView>(R.id.tvCompleteReading)
    private val tvOptionsReading get() = requireView().findViewById<AppCompatTextView>(R.id.tvOptionsReading)
    private val rvComment get() = requireView().findViewById<RecyclerView>(R.id.rvComment)
    private val indicatorComment get() = requireView().findViewById<CircleIndicator2>(R.id.indicatorComment)
    private val note get() = requireView().findViewById<View>(R.id.note)
    private val layoutSpreadOrder get() = requireView().findViewById<View>(R.id.layoutSpreadOrder)
    private val viewShadowBottom get() = requireView().findViewById<View>(R.id.viewShadowBottom)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_card_detail2, container, false)
    }

    /**
     * Releases the comment state before super: it resets the shared comments value, drops the
     * listener references, empties the adapter and detaches it from the grid, which is still
     * reachable here.
     */
    override fun onDestroyView() {
        readingViewModel.commentsOfHistoryLiveData.value = null
        touchListener = null
        pagerListener = null
        commentAdapter?.clear()
        commentAdapter = null
        rvComment.adapter = null
        super.onDestroyView()
    }

    /**
     * Loads the comments of one history card (the caller passes card.historyCardId) on
     * Dispatchers.Default, then fills the grid in the scope built from coroutineContext. The grid
     * shows 3 rows per column, so the page count is the size divided by 3, rounded up: 7 comments
     * give 7 / 3 = 2 with remainder 1, so 3 pages. An empty result changes nothing, leaving the
     * views as loadCardImage set them.
     */
    private fun fetchComments(cardPosition: Int) {
        CoroutineScope(coroutineContext).launch {
            val comments =
                withContext(Dispatchers.Default) { readingViewModel.loadComments(cardPosition) }
            if (comments.isNotEmpty()) {
                // The adapter is created in setupComments, which onViewCreated runs before
                // loadCardImage starts this load.
                commentAdapter!!.setItems(comments)
                indicatorComment.isVisible = true
                rvComment.isVisible = true
                val pageCount =
                    if (comments.size % 3 > 0) comments.size / 3 + 1 else comments.size / 3
                indicatorComment.createIndicators(pageCount, 0)
            }
        }
    }

    /**
     * Runs in the reverse order of onResume's setup: it closes the dialog, detaches the grid's
     * listeners and snap helper, saves the draft, and stops observing the unlock flag.
     */
    override fun onPause() {
        dismissAdDialog()
        rvComment.removeOnScrollListener(pagerListener!!)
        rvComment.removeOnItemTouchListener(touchListener!!)
        snapHelper.attachToRecyclerView(null)
        // The comment box is shown only when a history exists (see loadCardImage), so the draft is
        // saved only in that case.
        if (readingViewModel.history != null) {
            with(card) {
                // The draft is written both to the in-memory card and through the view model;
                // setupComments puts card.commentTemp back into the box when the view is next
                // created.
                this.commentTemp =
                    this@BookmarkListFragment.note.findViewById<AppCompatEditText>(R.id.edComment).text.toString()
                readingViewModel.updateHistoryCardCommentTemp(this.historyCardId, this.commentTemp)
            }
        }
        // Pairs with observeCompletion in onResume. Without this removal each resume would add
        // another observer, and one unlock would then run onCardUnlocked several times.
        homeViewModel.isSpreadsLoading.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    /**
     * Re-registers what onPause removed; pagerListener and touchListener must already exist from
     * onViewCreated.
     */
    override fun onResume() {
        observeCompletion()
        rvComment.addOnScrollListener(pagerListener!!)
        rvComment.addOnItemTouchListener(touchListener!!)
        snapHelper.attachToRecyclerView(rvComment)
        super.onResume()
    }

    private fun observeCompletion() {
        // LiveData hands the latest value to a new observer once the owner is started, so a flag
        // that is already true is handled as soon as the page resumes.
        homeViewModel.isSpreadsLoading.observe(viewLifecycleOwner) {
            onCardUnlocked(it)
        }
    }

    /**
     * Acts only on true. It counts one more trial unlock in preferences (for example 2 becomes 3,
     * which showAdDialog passes as watchedAdCount), posts false so the flag is not handled again
     * on a later resume, and re-renders the text with all cards revealed.
     */
    private fun onCardUnlocked(b: Boolean?) {
        if (b == true) {
            appPreferences.optionReadingTrialDeckCount++
            homeViewModel.isSpreadsLoading.postValue(false)
            reloadCardContent()
        }
    }

    /**
     * The card image is limited to the screen width minus 16sdp and the screen height minus
     * 100sdp. setupListeners must run before loadCardImage, because fetchComments uses the adapter
     * that setupComments creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivCard.deckId = card.deckId
        ivCard.widthFull = appManager.screenWidth - resources.getDimensionPixelOffset(R.dimen._16sdp)
        ivCard.heightFull =
            appManager.screenHeight - resources.getDimensionPixelOffset(R.dimen._100sdp)
        setupListeners()
        loadCardImage()
        updateCardVisibility()
    }

    /**
     * Applies the text sizes, builds the grid listeners, sets up the comment adapter and input,
     * and wires the send button. It runs once per view creation.
     */
    private fun setupListeners() {
        applyTextSizes()
        pagerListener = object : me.relex.recyclerpager.a() {
            override fun b(newPosition: Int) {
                // Computes newPosition divided by 3, rounded up, and passes it to the indicator: 4
                // gives 1 remainder 1, so 2; 3 gives 1; 0 gives 0.
                var pageCount =
                    if (newPosition % 3 > 0) newPosition / 3 + 1 else newPosition / 3
                indicatorComment.animatePageSelected(pageCount)
            }
        }
        touchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Both branches ask the parent chain not to intercept on a move, so enclosing
                // scroll containers leave horizontal drags on the comment grid alone.
                if (rvComment.canScrollHorizontally(2)) {
                    if (e.action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    if (e.action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                // Returning false leaves every touch to the RecyclerView's own handling; this
                // listener only changes parent interception.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
        setupComments()
        // Taps that isClickThrottled rejects are dropped, so a quick double tap cannot send the
        // same draft twice.
        note.findViewById<ScalingTextView>(R.id.ivAddComment).setOnClickListener {
            if (appManager.isClickThrottled) return@setOnClickListener
            sendComment()
        }
        // Selecting the TextView lets a marquee ellipsis scroll if the layout sets one.
        tvSpreadOrderName.isSelected = true
    }

    /**
     * The listener is cleared before dismiss so closing the dialog cannot call back into
     * onWatchVideo or onPoint. When no dialog is open, this does nothing.
     */
    private fun dismissAdDialog() {
        adDialog?.listener = null
        adDialog?.dismiss()
        adDialog = null
    }

    /**
     * Looks up the dimension set for the stored font size level. The values from getDimension are
     * already in pixels, hence COMPLEX_UNIT_PX, which avoids a second density scaling.
     */
    private fun applyTextSizes() {
        val m = SizeDimens.FACTORY.forIndex(appPreferences.fontSizeLevel)
        tvSpreadOrderName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.spacingMedium)); tvSpreadOrderSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.spacingMedium)); tvCardName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.iconSize))
        tvCardContent1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.spacingBase))
        tvCardContent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.spacingMedium))
        tvCompleteReading.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.spacingMedium))
        tvOptionsReading.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.spacingSmall))
        tvCardContent3.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(m.spacingSmall))
    }

    /**
     * Restores the saved draft into the input and builds the adapter with the application's
     * cipher; this cast requires the application to be a ZalrenixApplication.
     */
    private fun setupComments() {
        note.findViewById<AppCompatEditText>(R.id.edComment).setText(card.commentTemp)
        note.findViewById<AppCompatEditText>(R.id.edComment).hint = resources.getString(R.string.hint_what_on_your_mind3)
        val cipher = (context?.applicationContext as ZalrenixApplication).cipher
        commentAdapter = CommentAdapter(appManager, cipher, GlideApp.with(this))
        // Each tap creates a new detail dialog showing the comment's time and summary, and stores
        // it in commentDetailDialog.
        val clickListener: ((Comment) -> Unit) = {
            commentDetailDialog = CommentDetailDialog(homeActivity)
            commentDetailDialog.time = it.time
            commentDetailDialog.comment = it.summary
            commentDetailDialog.show()
        }
        // After asking the view model to delete, this reads the adapter's items and hides the grid
        // and indicator when none remain; otherwise it shows them.
        val removeListener: ((Comment) -> Unit) = {
            readingViewModel.deleteComment(it)
            if (commentAdapter!!.items.isEmpty()) {
                indicatorComment.isVisible = false
                rvComment.isVisible = false
            } else {
                indicatorComment.isVisible = true
                rvComment.isVisible = true
            }
        }
        commentAdapter!!.clickListener = clickListener
        commentAdapter!!.removeListener = removeListener
        // Stable IDs must be set before the adapter is attached to a RecyclerView, which is why
        // this call comes before the adapter assignment below.
        commentAdapter!!.setHasStableIds(true)
        with(rvComment) {
            setHasFixedSize(true)
            // Three spans laid out horizontally give 3 rows with columns scrolling sideways, which
            // is where the divide-by-3 page math in fetchComments and pagerListener comes from.
            val glm = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
            layoutManager = glm
            adapter = commentAdapter!!
            // Keeps the grid's scrolling from being passed on to the outer nested scroll
            // container.
            isNestedScrollingEnabled = false
        }
    }

    // region UI
    private fun updateCardVisibility() {
        // Chooses the views to show from the deck's full-screen mode. Several branches only switch
        // views on, and views that a branch leaves alone keep their current state. In CardMeaning,
        // the image is hidden only when a spread is set and the deck is premium.
        val cardMode = readingViewModel.deck.fullScreenCardsShow
        when (cardMode) {
            CardMode.BothImageAndMeaning -> {
                ivCard.isVisible = true
                if (card.isJumped) {
                    ivJump.isVisible = true
                }
                if (DeckCatalog.instance.isPremiumDeck(card.deckId)) {
                    bgContent.isVisible = true
                } else {
                    bgContent.isVisible = false
                }
                scrollViewContent?.isVisible = true
            }
            CardMode.CardImage -> {
                bgContent.isVisible = false
                scrollViewContent?.isVisible = false
                if (card.isJumped) {
                    ivJump.isVisible = true
                }

            }
            CardMode.CardMeaning -> {
                if (readingViewModel.isSpreadUnset() || !DeckCatalog.instance.isPremiumDeck(card.deckId)) {
                    ivCard.isVisible = true
                } else {
                    ivCard.isVisible = false
                    ivJump?.isVisible = false
                }

            }
        }
    }

    /**
     * Marks this card as the only selected one in the shared list, chooses between the summary
     * file and the full text file, splits the text into sections, and renders them full or cut
     * down depending on whether the card is unlocked. Non-premium decks only hide the text panel.
     */
    private fun updateCardContent() {
        if (readingViewModel.historyCards.isEmpty()) return
        readingViewModel.historyCards.forEach { it.isSelected = false }
        card.isSelected = true


        if (!DeckCatalog.instance.isSupported(card.deckId)) {
            tvCardContent3.gravity = Gravity.NO_GRAVITY
        } else {
            tvCardContent3.gravity = Gravity.CENTER
        }
        if (card.isJumped) {
            ivJump.isVisible = true
        } else {
            ivJump.isVisible = false
        }

        // The summary is used only when the meaning toggle is On, the card is unlocked and the
        // summary file exists; in every other case the full text file is read.
        val summaryPath = EncryptedCardStore.getSummaryPath(getCardDataDir(homeActivity), card.deckId, card.position, appPreferences.selectedLanguage)
        val summaries = File(summaryPath)
        val data = if (readingViewModel.deck.whichCardMeaningToUse is Toggle.On && card.isUnlock && summaries.exists()) {
            EncryptedCardStore.readSummary(
                getCardDataDir(homeActivity),
                (homeActivity.applicationContext as ZalrenixApplication).cipher,
                card.deckId,
                card.position,
                appPreferences.selectedLanguage
            )
        } else {
            val datapath = EncryptedCardStore.getTextPath(getCardDataDir(homeActivity), card.deckId, card.position, appPreferences.selectedLanguage)
            val data = File(datapath)
            // With no text file, the deck is marked as not downloaded and this page is popped; the
            // return skips rendering because there is nothing to show.
            if (!data.exists()) {
                homeViewModel.updateDeckDownloaded(card.deckId, false)
                homeActivity.popTopFragment()
                return
            }

            EncryptedCardStore.readText(
                getCardDataDir(homeActivity),
                (homeActivity.applicationContext as ZalrenixApplication).cipher,
                card.deckId,
                card.position,
                appPreferences.selectedLanguage
            )
        }
        // Percent signs become an HTML character reference before rendering, then the text is
        // split on "---". Trailing empty pieces are dropped, so "T---A---B---" gives ["T", "A",
        // "B", ""] and then 3 sections.
        val content = data.replace("%", "&#37").split("---".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (DeckCatalog.instance.isPremiumDeck(card.deckId)) {
            if (content.isEmpty()) {
                bgContent.isVisible = false
            } else {
                bgContent.isVisible = true
                // Section 0 is the title and section 1 the main text; sections 2 and 3 are
                // optional and default to "". One leading and one trailing newline are removed, so
                // "\nText\n" becomes "Text".
                val contentTitle = content[0].removeSuffix("\n").removePrefix("\n")
                val content1 = content[1].removeSuffix("\n").removePrefix("\n")
                val content2 = if (content.size >= 3) content[2].removeSuffix("\n").removePrefix("\n") else ""
                val content3 = if (content.size >= 4) content[3].removeSuffix("\n").removePrefix("\n") else ""
                tvCardName.text = contentTitle
                // For an unlocked card the trial messages are cleared and hidden. With the toggle
                // Off, a special-layout deck joins content1 and content2 into one HTML view and
                // hides the second view; other decks fill all three views. With the toggle On,
                // only content1 (from the summary file) is shown, as HTML.
                if (card.isUnlock) {
                    tvCompleteReading.text = ""
                    tvOptionsReading.isVisible = false
                    tvCompleteReading.isVisible = false

                    when (readingViewModel.deck.whichCardMeaningToUse) {
                        is Toggle.Off -> {
                            if (DeckCatalog.instance.isSpecialLayout(card.deckId)) {
                                tvCardContent1.let {
                                    it.typeface = Typeface.DEFAULT
                                    it.gravity = Gravity.NO_GRAVITY
                                    tvCardContent2.isGone = true
                                    it.setHtmlText("$content1<br/>$content2")
                                }
                            } else {
                                tvCardContent1.text = content1
                                tvCardContent2.text = content2
                                tvCardContent3.text = content3
                            }
                        }
                        is Toggle.On -> {
                            tvCardContent1.setHtmlText(content1)
                        }
                    }
                } else {
                    // For a locked card, the reading-options message is shown only when a spread
                    // is set.
                    tvOptionsReading.isVisible =  !readingViewModel.isSpreadUnset()

                    if (DeckCatalog.instance.isSpecialLayout(card.deckId)) {
                        tvCardContent1.let {
                            it.typeface = Typeface.DEFAULT
                            it.gravity = Gravity.NO_GRAVITY
                            it.setHtmlText("$content1 ...")
                        }
                    } else {
                        // Cut-down trial text, with the length limit taken from remote config.
                        // Text at or under the limit just gets " ..." appended. Longer text is cut
                        // at the last space at or before the limit: with a limit of 10, "hello
                        // world again" finds the space at index 5 and gives "hello ...". With no
                        // such space after index 0, the text is cut hard at the limit. Advanced
                        // decks cut content2 and show content1 in full; other decks cut content1.
                        val showContent2CharactersTrial =
                            firebaseViewModel.remoteConfig.appConfig.lengthShowContent2Trial
                        if (DeckCatalog.instance.isAdvancedDeck(card.deckId)) {
                            tvCardContent1.text = content1
                            tvCardContent2.text = content2.let {
                                        if (it.length <= showContent2CharactersTrial) "$it ..." else {
                                            val lastSpace = it.lastIndexOf(' ', showContent2CharactersTrial)
                                            if (lastSpace <= 0) it.let {
                                                if (it.length > showContent2CharactersTrial) {
                                                    it.substring(0, showContent2CharactersTrial) + " ..."
                                                } else {
                                                    "$it ..."
                                                }
                                            } else {
                                                it.substring(0, lastSpace) + " ..."
                                            }
                                        }
                                    }
                        } else {
                            tvCardContent1.text = content1.let {
                                        if (it.length <= showContent2CharactersTrial) "$it ..." else {
                                            val lastSpace = it.lastIndexOf(' ', showContent2CharactersTrial)
                                            if (lastSpace <= 0) it.let {
                                                if (it.length > showContent2CharactersTrial) {
                                                    it.substring(0, showContent2CharactersTrial) + " ..."
                                                } else {
                                                    "$it ..."
                                                }
                                            } else {
                                                it.substring(0, lastSpace) + " ..."
                                            }
                                        }
                                    }
                        }
                    }
                    // Builds the buy-or-subscribe message and turns the first occurrence of the
                    // deck title in it into a larger, bold, coloured link that opens that deck's
                    // info screen.
                    val deckTitle = DeckCatalog.instance.getDeckTitle(card.deckId)
                    val message = homeActivity.applicationContext.getString(
                        R.string.message_buy_or_subscribe_the_deck_for
                    ).format(deckTitle)
                    val messagePopupLinkStartIndex = message.indexOf(deckTitle)
                    val messagePopupLinkEndIndex =
                        messagePopupLinkStartIndex + deckTitle.length
                    val linkCB = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            homeActivity.navigateTo(
                                Screen.DECK_INFO,
                                homeViewModel.getDeckById(card.deckId)
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = 0
                        }
                    }
                    val spannableDeckName = SpannableString(message)
                    spannableDeckName.setSpan(
                        RelativeSizeSpan(1.2f),
                        messagePopupLinkStartIndex,
                        messagePopupLinkEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableDeckName.setSpan(
                        linkCB,
                        messagePopupLinkStartIndex,
                        messagePopupLinkEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableDeckName.setSpan(
                        StyleSpan(Typeface.BOLD),
                        messagePopupLinkStartIndex,
                        messagePopupLinkEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableDeckName.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                homeActivity.applicationContext,
                                R.color.text_card_detail
                            )
                        ),
                        messagePopupLinkStartIndex,
                        messagePopupLinkEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvCompleteReading.text = spannableDeckName
                    // LinkMovementMethod is what delivers taps to the ClickableSpan. A highlight
                    // colour of 0 leaves no tint on the text while it is pressed.
                    tvCompleteReading.movementMethod = LinkMovementMethod.getInstance()
                    tvCompleteReading.highlightColor = 0
                    val optionsOfReading = homeActivity.applicationContext.getString(
                        R.string.message_using_options_reading_for_trial_deck
                    )
                    val optionsOfReadingKeyword = homeActivity.applicationContext.getString(
                        R.string.message_using_options_reading_for_trial_deck_highlight
                    )
                    // The link runs from the highlight keyword to the end of the message, and
                    // tapping it opens the option dialog through showAdDialog.
                    val optionsOfReadingStartIndex = optionsOfReading.indexOf(optionsOfReadingKeyword)
                    val optionsOfReadingEndIndex = optionsOfReading.length
                    val MessageLinkCB = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            showAdDialog()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = 0
                        }
                    }
                    val spannableMessageLink = SpannableString(optionsOfReading)
                    spannableMessageLink.setSpan(
                        RelativeSizeSpan(1.2f),
                        optionsOfReadingStartIndex,
                        optionsOfReadingEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableMessageLink.setSpan(
                        MessageLinkCB,
                        optionsOfReadingStartIndex,
                        optionsOfReadingEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableMessageLink.setSpan(
                        StyleSpan(Typeface.BOLD),
                        optionsOfReadingStartIndex,
                        optionsOfReadingEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableMessageLink.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                homeActivity.applicationContext,
                                R.color.text_card_detail
                            )
                        ),
                        optionsOfReadingStartIndex,
                        optionsOfReadingEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    tvOptionsReading.text = spannableMessageLink
                    tvOptionsReading.movementMethod = LinkMovementMethod.getInstance()
                    tvOptionsReading.highlightColor = 0
                }
            }
        } else {
            bgContent.isVisible = false
        }
    }

    /**
     * The spread label is filled before the card text.
     */
    private fun refreshContent() {
        updateSpreadInfo()
        updateCardContent()
    }

    /**
     * Renders the text first, then loads the face with rounded corners (16sdp radius, no margin),
     * rotated 180 degrees when the card is reversed. The memory and disk caches are both skipped,
     * so the file is decoded again on every load. The comment box, grid and shadow are shown, and
     * comments fetched, only when a history exists.
     */
    private fun loadCardImage() {
        refreshContent()
        val cornerTransformation = RoundedCornersTransformation(
            resources.getDimensionPixelSize(R.dimen._16sdp),
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
        val build: MultiTransformation<Bitmap> = if (card.isReversed) {
            MultiTransformation(
                cornerTransformation,
                Rotate(180)
            )
        } else {
            MultiTransformation(
                cornerTransformation
            )
        }
        GlideApp.with(this)
            .asBitmap()
            .load(getCardFacePath(homeActivity, card.deckId, card.position))
            .transform(build)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(ivCard)
        if (readingViewModel.history != null) {
            note.isVisible = true
            indicatorComment.isVisible = true
            rvComment.isVisible = true
            viewShadowBottom.isVisible = true
            fetchComments(card.historyCardId)
        } else {
            note.isVisible = false
            indicatorComment.isVisible = false
            rvComment.isVisible = false
            viewShadowBottom.isVisible = false
        }
    }

    /**
     * Hides the position row when no spread is set, or when the spread has one icon with a blank
     * name. Otherwise the label reads position + 1, so index 0 shows 1. The summary is the advice
     * text for advice cards, or the name of the spread icon at this index if one exists; a name
     * containing "<p>" is rendered as HTML. Neither case applies when the index is past the icons,
     * and then the summary is left unchanged.
     */
    private fun updateSpreadInfo() {
        if (readingViewModel.isSpreadUnset()) {
            layoutSpreadOrder.isVisible = false
            return
        }
        val spreadIcons = readingViewModel.currentSpread.icons
        if (spreadIcons.size == 1 && spreadIcons[0].iconName.trim().isEmpty()) {
            layoutSpreadOrder.isVisible = false
            return
        }
        tvSpreadOrderName.isVisible = true
        tvSpreadOrderName.text = getString(R.string.card_detail_card_position).format(position + 1)
        if (card.isAdvice) {
            tvSpreadOrderSummary.text =
                requireContext().getString(R.string.card_detail_additional_advice)
        } else if (spreadIcons.size > position) {
            val spreadName = readSpreadInfoName(
                requireContext(), readingViewModel.currentSpread.icons[position],
                appPreferences.selectedLanguage
            )
            if (spreadName.contains("<p>")) {
                tvSpreadOrderSummary.setHtmlText(spreadName)
            } else {
                tvSpreadOrderSummary.text = spreadName
            }
        }
    }

    /**
     * Replaces any open dialog with one set up from the trial count, the daily limit from remote
     * config, the user's points and the point cost. Free use is turned off and its callback does
     * nothing. Watching a video selects AllSpreadTab and starts a rewarded video. Paying with
     * points selects CustomSpreadTab, subtracts pointPerVideo by adding its negative, and
     * re-renders at once.
     */
    private fun showAdDialog() {
        dismissAdDialog()

        adDialog = DeckOptionDialog(requireContext()).also {
            it.watchedAdCount = appPreferences.optionReadingTrialDeckCount
            it.maxWatchedAdPerDay =
                firebaseViewModel.remoteConfig.appConfig.optionReadingTrialDeckMaxNumberWatchAdPerDay
            it.freeUseAvailable = false
            it.myPoint = appPreferences.demon
            it.pointCost = firebaseViewModel.remoteConfig.appConfig.pointPerVideo
            it.premiumEnabled = firebaseViewModel.remoteConfig.ads.enableOption
            it.listener = object : DeckOptionDialog.OnDeckOptionListener {
                override fun onWatchVideo() {
                    readingViewModel.setReadingType(SpreadTab.AllSpreadTab)
                    homeActivity.adsManager.showRewardedVideo()
                }

                override fun onUseFree() {
                }

                override fun onPoint() {
                    readingViewModel.setReadingType(SpreadTab.CustomSpreadTab)
                    homeActivity.addPoints(-firebaseViewModel.remoteConfig.appConfig.pointPerVideo)
                    reloadCardContent()
                }
            }
            it.show()
        }
    }

    /**
     * Reveals every card in the reading, then redraws only the meaning text; the image and the
     * spread label are left as they are.
     */
    private fun reloadCardContent() {
        readingViewModel.revealAllCards()
        updateCardContent()
    }
    // endregion
    // region logic
    private fun sendComment() {
        // Does nothing when the draft is empty. The comment box is visible only when a history
        // exists, so the history!! and historyId!! below rely on that. The grid is revealed for a
        // first comment, the input is cleared before the insert, and the id returned by
        // getCommentId, converted to Int, is stored on the comment before the adapter shows it.
        if (note == null) return
        if (note.findViewById<AppCompatEditText>(R.id.edComment).text.toString().isEmpty()) return
        if (rvComment.isGone) {
            rvComment.isVisible = true
            indicatorComment.isVisible = true
        }
        val historyId = readingViewModel.history!!.historyId
        val comment = Comment(
            0,
            historyId!!,
            note.findViewById<AppCompatEditText>(R.id.edComment).text.toString(),
            DateUtils.getCurrentDateTime(appPreferences.selectedLanguage),
            card.deckId,
            card.position,
            card.historyCardId
        )
        note.findViewById<AppCompatEditText>(R.id.edComment).setText("")
        comment.commentId = readingViewModel.getCommentId(comment).toInt()
        commentAdapter!!.addComment(comment)
    }
    // endregion
}
