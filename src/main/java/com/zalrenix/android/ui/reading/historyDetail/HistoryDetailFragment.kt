/*
 * Shows the detail page of one saved reading: the deck icon, the question, the spread picture with
 * card markers, a grid of the reading's cards, a sideways paged list of comments and a box for
 * writing a new comment. onViewCreated takes the history from the shared ReadingViewModel and
 * backs out if there is none; otherwise it builds every view through setupViews, starts observing
 * comment and loading data, and only then asks the view model for comments. Adapters, dialogs, the
 * snap helper and the comment-list listeners exist only between onViewCreated and onDestroyView,
 * which detaches and nulls them. onPause writes the unsent comment text and the question back to
 * the view model, and setupViews puts the draft back into the field.
 */
package com.zalrenix.android.ui.reading.historyDetail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ImageAutoScaleWidthPerHeight
import com.zalrenix.android.ui.customViews.ScalingAutoScaleImageView
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.android.ui.dialog.CommentDetailDialog
import com.zalrenix.android.ui.dialog.QuestionDetailDialog
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.overview.ResultFragment
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.spread.GridSpacingItemDecoration
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.history.bookmark.hideKeyboard
import com.zalrenix.android.history.bookmark.readSpreadTitle
import com.zalrenix.base.entity.Comment
import com.zalrenix.base.entity.History
import com.mystery.oracles.android.R
import javax.inject.Inject
import app.prefs.PreferenceStore
import app.util.DateUtils
import me.relex.circleindicator.CircleIndicator2
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.relex.recyclerpager.a

/**
 * Detail page of one history entry, hosted inside a ResultFragment and reached through
 * HomeActivity, whose view models it shares with other screens.
 */
class HistoryDetailFragment : InjectedHistoryDetailFragment() {

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    /**
     * Makes the comment list settle on a snap position after a fling; created in setupCommentList
     * and detached in onDestroyView.
     */
    private var snapHelper: PagerSnapHelper? = null
    private var touchListener: RecyclerView.OnItemTouchListener? = null
    private var scrollListener: a? = null
    /**
     * Open dialogs are kept so onDestroyView can dismiss one still showing when the view is torn
     * down.
     */
    private var commentDialog: CommentDetailDialog? = null
    private var noteDialog: QuestionDetailDialog? = null
    /**
     * Set only in onViewCreated, from readingViewModel.history; onPause checks isInitialized
     * because the page backs out without setting it when there is no history.
     */
    private lateinit var history: History
    private var _commentAdapter: CommentAdapter? = null
    /**
     * Throws if read before setupCommentList or after onDestroyView, so only code running inside
     * the view's lifetime may use it.
     */
    private val commentAdapter get() = _commentAdapter!!

    private var _cardAdapter: HistoryCardAdapter? = null
    /**
     * Same rule as commentAdapter: valid only from setupCardRecycler until onDestroyView.
     */
    private val cardAdapter get() = _cardAdapter!!

    /**
     * The cast throws if the fragment is hosted by any other activity; both view models below come
     * from this activity.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }
    private val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_history_detail2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.isSpreadDetailVisible.set(false)
        requireView().findViewById<View>(ResourceIds.note).findViewById<ScalingTextView>(ResourceIds.ivAddComment)
            .setOnClickListener(null)

        // LiveData hands its latest value to each new observer, so the old list is cleared here
        // and the next visit starts empty until fetchComments answers.
        readingViewModel.commentsLiveData.setValue(null)
        readingViewModel.commentsLiveData.removeObservers(viewLifecycleOwner)
        readingViewModel.commentLiveData.removeObservers(viewLifecycleOwner)
        commentDialog?.dismiss()
        commentDialog = null
        noteDialog?.dismiss()
        noteDialog = null
        _commentAdapter?.clear()
        _commentAdapter = null
        _cardAdapter?.clear()
        _cardAdapter = null
        // Passing null detaches the snap helper from the comment list before it is dropped.
        snapHelper?.attachToRecyclerView(null)
        snapHelper = null
        // Both listeners are only created in setupCommentList, so they are null if it never ran.
        touchListener?.let {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment)
                .removeOnItemTouchListener(it)
        }
        touchListener = null
        scrollListener?.let {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment)
                .removeOnScrollListener(it)
        }
        // Releasing the adapter lets the RecyclerView drop its references to the cleared comment
        // adapter.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment)
            .setAdapter(null)
    }

    override fun onPause() {
        super.onPause()
        if (!this::history.isInitialized) return
        // The draft is read straight from the text field, so edits made since the page opened are
        // kept in the history and in the view model.
        history.commentTemp =
            requireView().findViewById<View>(ResourceIds.note)
                .findViewById<AppCompatEditText>(ResourceIds.edComment).text.toString()
        readingViewModel.updateHistoryCommentTemp(history.commentTemp)
        readingViewModel.updateQuestion(
            requireView().findViewById<AppCompatTextView>(ResourceIds.edQuestion).text.toString()
        )
    }

    override fun onResume() {
        (parentFragment as ResultFragment).setPagerInputEnabled(true)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A comment left over in this LiveData would otherwise be appended again by
        // onCommentChanged once observation starts.
        readingViewModel.commentLiveData.setValue(null)
        readingViewModel.history?.let {
            history = it
            // A saved spread without icons borrows those of the current spread; the comment hint
            // and the spread shadow drawing both read these icons.
            if (history.spread.icons.isNullOrEmpty()) {
                history.spread.icons =
                    readingViewModel.currentSpread.icons
            }
        }
        // Without a history nothing on the page can be filled, so the fragment leaves and skips
        // all setup.
        if (!this::history.isInitialized) {
            homeActivity.onBackPressed()
            return
        }
        homeActivity.setupUI(requireView().findViewById<View>(ResourceIds.layoutParent))

        // setupViews must run first: the observers call commentAdapter and cardAdapter, whose
        // getters throw until the adapters exist, and fetchComments comes last so its result finds
        // an observer.
        setupViews()
        observeViewModels()
        readingViewModel.fetchComments()
    }

    private fun observeViewModels() {
        readingViewModel.commentsLiveData.observe(viewLifecycleOwner) {
            onCommentsChanged(it)
        }

        readingViewModel.commentLiveData.observe(viewLifecycleOwner) {
            onCommentChanged(it)
        }

        // The cards of a reading opened from the list arrive after this page is built.
        readingViewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
            // The emitted value is ignored; each change of the loading state reloads the grid from
            // historyCards.
            cardAdapter.setItems(readingViewModel.historyCards)
        }
    }

    /**
     * Handles one newly added comment; null is ignored, which is also the value this method writes
     * back after adding, so a comment is handled once.
     */
    private fun onCommentChanged(comment: Comment?) {
        comment?.let {
            requireView().findViewById<View>(ResourceIds.note)
                .findViewById<ScalingTextView>(ResourceIds.ivAddComment).windowToken?.let {
                homeActivity.hideKeyboard(it)
            }
            if (requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility == View.GONE) {
                requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvCommentTitle).visibility = View.VISIBLE
                requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment).visibility = View.VISIBLE
            }
            commentAdapter.addComment(it)
            readingViewModel.commentLiveData.value = null
        }

    }

    /**
     * Replaces the whole comment list; a null list is ignored and leaves the views as they are.
     */
    private fun onCommentsChanged(comments: List<Comment>?) {
        comments?.let {
            commentAdapter.setItems(it)
            if (commentAdapter.items.isEmpty()) {
                requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvCommentTitle).visibility = View.GONE
                requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment).visibility = View.GONE
            } else {
                requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvCommentTitle).visibility = View.VISIBLE
                requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment).visibility = View.VISIBLE
            }

            // three comments per indicator page
            val count = it.size / 3
            // Rounds up, e.g. 7 comments give 7 / 3 = 2 with remainder 1, so 3 dots, with the
            // first dot selected.
            val pages = if (it.size % 3 > 0) count + 1 else count
            requireView().findViewById<CircleIndicator2>(ResourceIds.indicatorComment).createIndicators(pages, 0)
        }
    }

    private fun setupViews() {
        // The deck icon skips the memory cache but is kept in the disk cache in every form.
        GlideApp.with(this).load(DeckCatalog.getDeckIconRef(history.deckId))
            .skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(requireView().findViewById<ImageView>(ResourceIds.ivDeck))

        // Falls back to an empty string when the view model holds no history.
        val question: String = readingViewModel.history?.let {
            it.question
        } ?: ""
        requireView().findViewById<AppCompatTextView>(ResourceIds.edQuestion).text = question
        requireView().findViewById<ScalingAutoScaleImageView>(ResourceIds.bgQuestion).setOnClickListener { onBackgroundClick(it) }
        requireView().findViewById<AppCompatTextView>(ResourceIds.edQuestion).setOnClickListener { onQuestionClick(it) }
        // Restores the draft saved by onPause.
        val commentTemp = readingViewModel.history?.commentTemp
        requireView().findViewById<View>(ResourceIds.note)
            .findViewById<AppCompatEditText>(ResourceIds.edComment).setText(commentTemp)

        val deckName = DeckCatalog.getDeckTitle(history.deckId)
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvDeckName).text = deckName
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvDeckName).isSelected = true
        val spreadName = readSpreadTitle(
            requireContext(),
            history.spread, appPreferences.selectedLanguage
        )
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvSpreadName).text = spreadName
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvSpreadName).isSelected = true
        // More than one spread icon picks the first hint; one or none picks the second.
        if (history.spread.icons.size > 1)
            requireView().findViewById<View>(ResourceIds.note)
                .findViewById<AppCompatEditText>(ResourceIds.edComment).hint =
                resources.getString(R.string.hint_what_on_your_mind)
        else
            requireView().findViewById<View>(ResourceIds.note)
                .findViewById<AppCompatEditText>(ResourceIds.edComment).hint =
                resources.getString(R.string.hint_what_on_your_mind2)

        loadSpreadImage()

        setupCommentList()
        setupCardRecycler()

        requireView().findViewById<ImageAutoScaleWidthPerHeight>(ResourceIds.ivDeck).setOnClickListener { onDeckClick(it) }
        requireView().findViewById<ScalingImageView>(ResourceIds.ivSpread).setOnClickListener { onSpreadClick(it) }

        requireView().findViewById<View>(ResourceIds.note)
            .findViewById<ScalingTextView>(ResourceIds.ivAddComment).setOnClickListener { onAddCommentClick(it) }
    }

    /**
     * Tapping the question background and tapping the question text both open the question dialog,
     * unless DeviceInfo reports the click as throttled.
     */
    private fun onBackgroundClick(view: View?) {
        if (appManager.isClickThrottled)
            return

        showNoteDialog()
    }

    private fun onQuestionClick(view: View?) {
        if (appManager.isClickThrottled)
            return

        showNoteDialog()
    }

    /**
     * Opens deck info for this history's deck with the transition turned off.
     */
    private fun onDeckClick(view: View?) {
        homeActivity.openScreen(
            Screen.DECK_INFO, homeViewModel.getDeckById(history.deckId),
            enableTransition = false
        )
    }

    private fun onSpreadClick(view: View) {
        homeActivity.openSpreadDetail(homeViewModel.getSpreadById(history.spreadId))
    }

    /**
     * An empty field does nothing; otherwise the field is cleared before the text is saved as a
     * comment.
     */
    private fun onAddCommentClick(view: View?) {
        val noteData = requireView().findViewById<View>(ResourceIds.note)
            .findViewById<AppCompatEditText>(ResourceIds.edComment).text.toString()
        if(noteData.isNotEmpty()) {
            requireView().findViewById<View>(ResourceIds.note)
                .findViewById<AppCompatEditText>(ResourceIds.edComment).setText("")
            saveComment(noteData)
        }
    }

    private fun setupCardRecycler() {
        // The adapter gets the application's cipher, the same one used to read the encrypted
        // spread image.
        _cardAdapter = HistoryCardAdapter((context?.applicationContext as ZalrenixApplication).cipher)
        // A tap logs a screen event first, then opens the card at the tapped position.
        cardAdapter.clickListener = { i ->
            homeActivity.sendScreenEvent(
                Screen.HISTORY_DETAIL.route,
                "open_card_from_history_detail",
                "action_tap"
            )
            homeActivity.openListCard(i)
        }
        // The position indexes readingViewModel.historyCards directly, so the adapter must hold
        // that same list, as both setItems calls ensure.
        cardAdapter.longClickListener = { view, i ->
            val card = readingViewModel.historyCards[i]
            homeActivity.animateDeckThumb(view, card.deckId, card.position)
        }
        val spaceSize: Int = resources.getDimensionPixelSize(R.dimen._10sdp)
        val numColumns = resources.getInteger(R.integer.grid_columns)
        // Must be set before the adapter is attached; RecyclerView throws if stable ids change
        // while the adapter has observers.
        cardAdapter.setHasStableIds(true)
        // Rounded corners with a radius of _6sdp and no margin, applied to all four corners.
        cardAdapter.holder =
            RoundedCornersTransformation(
                requireContext().resources
                    .getDimensionPixelSize(R.dimen._6sdp),
                0, RoundedCornersTransformation.CornerType.ALL
            )
        cardAdapter.glideRequests = GlideApp.with(this)

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvHistoryCard).apply {
            addItemDecoration(
                GridSpacingItemDecoration(
                    spaceSize
                )
            )
            adapter = cardAdapter
            layoutManager = GridLayoutManager(context, numColumns)
        }
        // First fill; the loading observer refills the grid when the cards arrive later.
        cardAdapter.setItems(readingViewModel.historyCards)
    }

    private fun setupCommentList() {
        val cipher = (context?.applicationContext as ZalrenixApplication).cipher
        val glide = GlideApp.with(this)
        _commentAdapter =
            CommentAdapter(
                appManager,
                cipher,
                glide
            )
        commentAdapter.clickListener = { comment ->
            val dialog = CommentDetailDialog(homeActivity)
            dialog.time = comment.time
            dialog.comment = comment.summary
            dialog.show()
            commentDialog = dialog
        }
        // Asks the view model to delete the comment, then shows or hides the comment title, list
        // and dot indicator together based on what the adapter still holds.
        commentAdapter.removeListener = { comment ->
            readingViewModel.deleteComment(comment)

            if (commentAdapter.items.isEmpty()) {
                requireView().findViewById<CircleIndicator2>(ResourceIds.indicatorComment).visibility = View.GONE
                requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility = View.GONE
                requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(ResourceIds.tvCommentTitle).visibility = View.GONE
                requireView().findViewById<RecyclerView>(ResourceIds.rvComment).visibility = View.GONE
            } else {
                requireView().findViewById<CircleIndicator2>(ResourceIds.indicatorComment).visibility = View.VISIBLE
                requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility = View.VISIBLE
                requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(ResourceIds.tvCommentTitle).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(ResourceIds.rvComment).visibility = View.VISIBLE
            }
        }
        // Set before the adapter is attached, for the same reason as in setupCardRecycler.
        commentAdapter.setHasStableIds(true)

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment).apply {
            setHasFixedSize(true)
            // A horizontal grid with three rows: comments stack three per column and the list
            // scrolls sideways.
            layoutManager =
                GridLayoutManager(
                    context,
                    3, GridLayoutManager.HORIZONTAL, false
                )
            adapter = commentAdapter
            isNestedScrollingEnabled = true
        }

        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(requireView().findViewById<RecyclerView>(ResourceIds.rvComment))

        scrollListener = object : me.relex.recyclerpager.a() {
            // The value is divided by 3 and rounded up before animating the dot indicator, e.g. 4
            // gives 1 with remainder 1, so 2.
            override fun b(page: Int) {
                val count = page / 3
                val pages = if (page % 3 > 0) count + 1 else count
                requireView().findViewById<CircleIndicator2>(ResourceIds.indicatorComment).animatePageSelected(pages)
            }
        }
        requireView().findViewById<RecyclerView>(ResourceIds.rvComment).addOnScrollListener(scrollListener!!)

        // On every ACTION_MOVE it asks the parent not to intercept, so a drag stays with the
        // comment list instead of the surrounding views; returning false leaves the list to handle
        // the touch itself.
        touchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                val action = motionEvent.action
                if (requireView().findViewById<RecyclerView>(ResourceIds.rvComment).canScrollHorizontally(2)) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    if (action == MotionEvent.ACTION_MOVE) {
                        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                return false
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {
            }
        }
        requireView().findViewById<RecyclerView>(ResourceIds.rvComment).addOnItemTouchListener(touchListener!!)
    }

    /**
     * The dialog shows the history's question; its reference is kept so onDestroyView can dismiss
     * it.
     */
    private fun showNoteDialog() {
        val dialog = QuestionDetailDialog(homeActivity)
        dialog.question = history.question
        dialog.show()
        noteDialog = dialog
    }

    /**
     * Builds the spread picture from the current deck's encrypted description image, falling back
     * to the bundled c999d image when reading the file returns null.
     */
    private fun loadSpreadImage() {
        // deck 999 always uses the bundled c999d image
        val imageBitmap: Bitmap = if (readingViewModel.deck.deckId != 999) {
            val cipher = (context?.applicationContext as ZalrenixApplication).cipher
            val byteArray = EncryptedCardStore.readEncryptedFile(
                cipher,
                homeActivity.getCardDescriptionImagePath(
                    readingViewModel.deck
                        .deckId
                )
            )
            if (byteArray != null) {
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            } else {
                BitmapFactory.decodeResource(resources, R.drawable.c999d)
            }
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.c999d)
        }
        // Each icon is stamped with the current deck id before the shadow transformation draws the
        // icons.
        history.spread.icons.forEach { it.deckId = readingViewModel.deck.deckId }

        // The bitmap is already in memory, so both caches are skipped; the scale is screenWidth /
        // 640, e.g. 1080 px gives 1.6875.
        GlideApp.with(this).load(imageBitmap).skipMemoryCache(true)
            .diskCacheStrategy(
                DiskCacheStrategy.NONE
            )
            .transform(
                SpreadShadowTransformation(
                    homeActivity,
                    appManager.screenWidth / 640.toDouble(), history.spread.icons
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(requireView().findViewById<ImageView>(ResourceIds.ivSpread))
    }

    /**
     * Adds a comment locally: hides the keyboard, reveals the comment section if hidden, then
     * appends the new comment to the adapter.
     */
    private fun saveComment(noteData: String) {
        requireView().findViewById<View>(ResourceIds.note)
            .findViewById<ScalingTextView>(ResourceIds.ivAddComment).windowToken?.let { it ->
            homeActivity.hideKeyboard(it)
        }
        if (requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility == View.GONE) {
            requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(ResourceIds.ivCommentTitle).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvCommentTitle).visibility = View.VISIBLE
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rvComment).visibility = View.VISIBLE
        }

        // The time is formatted with the selected language; historyId must be non-null here or the
        // !! throws.
        val commentItem = Comment(
            historyId = history.historyId!!, summary = noteData,
            time = DateUtils.getCurrentDateTime(appPreferences.selectedLanguage)
        )
        // The id comes from the view model and is set before the comment reaches the adapter,
        // which uses stable ids.
        commentItem.commentId = readingViewModel.getCommentId(commentItem).toInt()
        commentAdapter.addComment(commentItem)

    }
}
