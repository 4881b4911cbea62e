/*
 * Lets the user lay out a custom spread by dragging card views inside a container, resizing them
 * through a width field, adding or removing cards, and toggling a grid and a rendered preview.
 * Every width edit goes through widthWatcher, which derives card height from width and resizes all
 * cards. Each resize or drag release ends in clampCardInBounds, which keeps a card inside the
 * container and writes its margins into the spread's icons. collectSpreadInfos turns the card
 * positions back into unscaled, origin-relative coordinates when a CustomSpreadEvents arrives or
 * the fragment stops. On stop the result is saved as a draft only if that event has not arrived.
 * EventBus registration in onViewCreated and unregistration in onDestroyView bracket the two
 * subscriber methods.
 */
package com.zalrenix.android.ui.home.customSpread

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.widget.TextViewCompat

import com.zalrenix.android.ResourceIds
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.ui.customViews.ResultSpreadLayout
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.home.customSpread.event.AddIconEvent
import com.zalrenix.android.ui.home.customSpread.event.CustomSpreadCallbacks
import com.zalrenix.android.ui.home.customSpread.event.CustomSpreadEvents
import com.zalrenix.android.ui.home.customSpread.event.CustomSpreadState
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo

import app.prefs.PreferenceStore

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.mystery.oracles.android.R

/**
 * Each card view's id is its icon's iconIndex, and that id is used to index both getSpread().icons
 * and pressedCards. Cards are only removed from the end, so ids stay equal to the child positions
 * in the container.
 */
class CreateSpreadFragment : SpreadItemBase() {

    @Inject
    lateinit var dataManager: DownloadDeckManager

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    private val homeActivityProvider by lazy { requireActivity() as HomeActivity }

    private val spreadProvider by lazy { getHomeViewModel().currentSpread }

    /**
     * Card size in pixels; these defaults hold only until the pre-draw pass in bindListeners
     * derives them from scale.
     */
    private var cardWidth = 28
    private var cardHeight = 38

    private val homeViewModelProvider by lazy { getHomeActivity().homeViewModel }

    private val readingViewModelProvider by lazy { getHomeActivity().readingViewModel }

    /**
     * Stays true until a CustomSpreadEvents arrives; once it is false, onStop no longer writes the
     * draft to preferences.
     */
    private var pendingSave = true

    /**
     * Decoded on the first preview and reused while it is not recycled; onDestroyView recycles it
     * and clears it.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Read lazily once, so the base for new icon ids is fixed for the fragment's lifetime; each
     * new id is this base plus the current icon count.
     */
    private val cardCapacityProvider by lazy { getHomeViewModel().getNextSpreadInfoId() }

    /**
     * Pixels per unscaled unit, set in the pre-draw pass; createCardView multiplies stored icon
     * coordinates by it to place cards.
     */
    private var scale: Double = 1.0

    /**
     * Starts true, so the first tap on the grid button hides the grid.
     */
    private var gridModeOn = true

    /**
     * Distance from the touch point to the card's margins at ACTION_DOWN. One pair is shared by
     * all cards, so only the offsets from the latest press are kept.
     */
    private var dragOffsetX = 0
    private var dragOffsetY = 0

    /**
     * Runs on every edit of the width field, including edits made by code through setText. Empty,
     * non-numeric or non-positive text is ignored and leaves card sizes unchanged.
     */
    private val widthWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val widthStr = requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).text.toString()
            try {
                // toInt throws for non-digit text or values outside the Int range; the catch below
                // swallows that and the edit is ignored.
                if (widthStr.isEmpty() || widthStr.toInt() <= 0) return
                cardWidth = requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).text.toString().toInt()
            } catch (e: NumberFormatException) {
                return
            }
            // A width wider than the container is replaced by the container width, which re-enters
            // this watcher. For example, typing 1200 into a 1000-pixel container rewrites the
            // field to "1000", and the second pass sets cardWidth to 1000.
            if (cardWidth > requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).width) {
                requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).setText(requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).width.toString())
                return
            }
            // Keep the 28:38 card aspect ratio
            cardHeight = (cardWidth * 38 * 1.0f / 28).toInt()
            val container = requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer)
            // Only the size in each card's existing LayoutParams is changed, and margins are kept.
            // The requestLayout call below applies the new sizes.
            for (child in container.children) {
                child.layoutParams.apply {
                    width = cardWidth
                    height = cardHeight
                }
            }
            container.requestLayout()
            val spreadContainer = requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer)
            // Clamping reads each card's measured width and height, so it needs a finished layout.
            // If one is pending, a one-shot listener removes itself and clamps all cards after the
            // next layout.
            if (ViewCompat.isLaidOut(spreadContainer) && !spreadContainer.isLayoutRequested) {
                spreadContainer.children.forEach { clampCardInBounds(it) }
            } else {
                spreadContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).children.forEach { clampCardInBounds(it) }
                    }
                })
            }
        }
    }

    /**
     * Pressed state per card id; the parent's swiping is re-enabled only once no card in the
     * container is still held.
     */
    private val pressedCards = SparseBooleanArray()

    private val cardTouchListener = View.OnTouchListener { v, event -> onCardTouch(v, event) }

    /**
     * Uses raw screen coordinates, so the offset from the finger to the card stays constant while
     * the card moves. For example, a press at raw x 500 on a card with leftMargin 120 gives offset
     * 380, and moving to 530 sets leftMargin 150. It always returns true, so the card consumes the
     * whole gesture.
     */
    private fun onCardTouch(v: View, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        val layoutParams = v.layoutParams as FrameLayout.LayoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragOffsetX = x - layoutParams.leftMargin
                dragOffsetY = y - layoutParams.topMargin
                // The parent fragment must be a SpreadTabsFragment or this cast throws. Its
                // swiping stays off while any card is held.
                pressedCards.put(v.id, true)
                (parentFragment as SpreadTabsFragment).setSwipeEnabled(false)
            }

            MotionEvent.ACTION_MOVE -> {
                (layoutParams).leftMargin = x - dragOffsetX
                (layoutParams).topMargin = y - dragOffsetY
                v.layoutParams = layoutParams
            }

            // Release and cancel both clamp the card and store its position, so a cancelled drag
            // can't leave a card outside the container.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                clampCardInBounds(v)
                pressedCards.put(v.id, false)
                checkAllReleased()
            }
        }
        return true
    }

    /**
     * Returns at the first card still marked as pressed, so swiping is restored only when every
     * card has been released.
     */
    private fun checkAllReleased() {
        for (view in requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).children) {
            if (pressedCards.get(view.id)) return
        }
        (parentFragment as SpreadTabsFragment).setSwipeEnabled(true)
    }

    // Card positions relative to the top-left-most card, in unscaled units
    private fun collectSpreadInfos(): MutableList<SpreadInfo> {
        // Converts pixels back to unscaled units by the same 28-unit base width that cardWidth is
        // derived from. For example, cardWidth 56 gives 2, so a card 100 pixels right of the
        // leftmost card becomes iconX 50.
        val scale = cardWidth * 1.0f / 28

        val container = requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer)
        if (container.children.toList().isEmpty()) return ArrayList()
        // Starts from the first child's margins and lowers them to the smallest left and top
        // margin found, which becomes the origin.
        var offsetX = (container.children.first().layoutParams as FrameLayout.LayoutParams).leftMargin
        var offsetY = (container.children.first().layoutParams as FrameLayout.LayoutParams).topMargin

        container.children.forEach {
            if ((it.layoutParams as FrameLayout.LayoutParams).leftMargin < offsetX) {
                offsetX = (it.layoutParams as FrameLayout.LayoutParams).leftMargin
            }
            if ((it.layoutParams as FrameLayout.LayoutParams).topMargin < offsetY) {
                offsetY = (it.layoutParams as FrameLayout.LayoutParams).topMargin
            }
        }

        // Works on copies indexed by view id, so the spread's own icons change only when a caller
        // assigns the returned list.
        val list = getSpread().icons.map { it.copy() }
        container.children.forEach {
            list[it.id].iconX = (((it.layoutParams as FrameLayout.LayoutParams).leftMargin - offsetX) / scale).toInt()
            list[it.id].iconY = (((it.layoutParams as FrameLayout.LayoutParams).topMargin - offsetY) / scale).toInt()
        }

        return list.toMutableList()
    }

    private fun getCardCapacity(): Int {
        return cardCapacityProvider
    }

    private fun getHomeViewModel(): HomeViewModel {
        return homeViewModelProvider
    }

    private fun getReadingViewModel(): ReadingViewModel {
        return readingViewModelProvider
    }

    private fun getSpread(): Spread {
        return spreadProvider
    }

    private fun bindListeners() {
        requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).addTextChangedListener(widthWatcher)

        // Runs once, just before the container is first drawn, when its width and height are
        // known.
        requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).doOnPreDraw {
            // A new spread scales by screen width, a saved one is fitted into the container
            scale =
                if (getSpread().icons.isEmpty()) appManager.screenWidth / 320.0
                else {
                    val spreadWidth = SpreadRenderer.getSpreadWidth(getSpread().icons)
                    val spreadHeight = SpreadRenderer.getSpreadHeight(getSpread().icons)
                    val frame = requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer)
                    val widthFit = frame.width * 1.0 / spreadWidth
                    val heightFit = frame.height * 1.0 / spreadHeight
                    // Uses the width fit if the height still fits at that factor, otherwise the
                    // height fit. For example, a 900x600 frame and a 300x250 spread give widthFit
                    // 3; 250 × 3 = 750 exceeds 600, so heightFit 2.4 is used.
                    if (spreadHeight * widthFit <= frame.height) widthFit else heightFit
                }

            cardWidth = (28 * scale).toInt()
            // setText runs widthWatcher synchronously, which sets cardHeight before the cards
            // below are created with the new size.
            requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).setText(cardWidth.toString())
            getSpread().icons.forEach { createCardView(it) }
        }

        requireView().findViewById<AppCompatImageView>(ResourceIds.ivWidthMinus).setOnClickListener(::onWidthMinusClick)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivWidthPlus).setOnClickListener(::onWidthPlusClick)
        requireView().findViewById<TextViewAutoScale>(ResourceIds.tvMoreCard).setOnClickListener(::onAddCardClick)
        requireView().findViewById<TextViewAutoScale>(ResourceIds.tvLessCard).setOnClickListener(::onRemoveCardClick)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGridView).setOnClickListener(::onGridToggleClick)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivPreview).setOnClickListener(::onPreviewToggleClick)
    }

    private fun onWidthMinusClick(v: View) {
        // There is no lower bound here. Values at or below zero are rejected by the watcher, and
        // card sizes stay unchanged.
        cardWidth--
        requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).setText(cardWidth.toString())
    }

    private fun onWidthPlusClick(v: View) {
        cardWidth++
        requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).setText(cardWidth.toString())
    }

    private fun onAddCardClick(v: View) {
        // A new card gets the next index and an id past the capacity base. For example, a base of
        // 500 with 3 icons gives iconId 503 and iconIndex 3, placed at the container's origin.
        val spreadInfo = SpreadInfo()
        spreadInfo.iconId = getCardCapacity() + getSpread().icons.size
        spreadInfo.iconIndex = getSpread().icons.size
        spreadInfo.iconX = 0
        spreadInfo.iconY = 0
        spreadInfo.spreadId = getSpread().spreadId
        getSpread().icons = getSpread().icons + spreadInfo
        createCardView(spreadInfo)
        EventBus.getDefault().post(AddIconEvent(spreadInfo))
    }

    private fun onRemoveCardClick(v: View) {
        if (getSpread().icons.size > 0) {
            val lastIcon = getSpread().icons.last()
            getSpread().icons = getSpread().icons.dropLast(1)
            // Removing at the last icon's index relies on that index matching its child position
            // in the container.
            requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).removeViewAt(lastIcon.iconIndex)
            EventBus.getDefault().post(CustomSpreadCallbacks())
        } else {
            Toast.makeText(requireContext(), getString(R.string.create_spread_message_card_empty), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onGridToggleClick(v: View) {
        // Taps arriving within the throttle window are dropped, so a quick double tap can't flip
        // the grid twice.
        if (appManager.isClickThrottled) return

        if (!gridModeOn) {
            gridModeOn = true
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivGridView).setImageResource(R.drawable.ic_grid_view_on)
            requireView().findViewById<GridView>(ResourceIds.gridView).visibility = View.VISIBLE
        } else {
            gridModeOn = false
            requireView().findViewById<GridView>(ResourceIds.gridView).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivGridView).setImageResource(R.drawable.ic_grid_view_off)
        }
    }

    private var previewEnabled = false

    private fun onPreviewToggleClick(v: View) {
        if (getSpread().icons.size > 0) {
            if (!previewEnabled) {
                Toast.makeText(requireContext(), getString(R.string.title_create_spread_draw_preview_on), Toast.LENGTH_SHORT).show()
                previewEnabled = true
                requireView().findViewById<AppCompatImageView>(ResourceIds.ivPreview).setImageResource(R.drawable.ic_preview_on)
                requireView().findViewById<ResultSpreadLayout>(ResourceIds.resultLayout).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the container laid out, so card sizes and
                // margins survive while the preview is shown.
                requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).visibility = View.INVISIBLE
                if (previewBitmap == null || previewBitmap!!.isRecycled) {
                    // Any deck other than 999 reads its encrypted description image; deck 999, or
                    // a failed read, falls back to the bundled drawable.
                    previewBitmap = if (getReadingViewModel().deck.deckId != 999) {
                        val app = context?.applicationContext as ZalrenixApplication
                        val bytes = EncryptedCardStore.readEncryptedFile(
                            app.cipher,
                            getCardDescriptionImagePath(getHomeActivity(), getReadingViewModel().deck.deckId)
                        )
                        if (bytes != null)
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        else
                            BitmapFactory.decodeResource(resources, R.drawable.c999d)
                    } else {
                        BitmapFactory.decodeResource(resources, R.drawable.c999d)
                    }
                }
                // Covers a decode that returns null, so the preview always gets a bitmap.
                if (previewBitmap == null) {
                    previewBitmap = BitmapFactory.decodeResource(resources, R.drawable.c999d)
                }
                // The preview gets origin-relative, unscaled positions plus the result container's
                // current size to fit them into.
                requireView().findViewById<ResultSpreadLayout>(ResourceIds.resultLayout)
                    .setDataForCreateSpread(
                        collectSpreadInfos(),
                        requireView().findViewById<FrameLayout>(ResourceIds.resultContainer).width,
                        requireView().findViewById<FrameLayout>(ResourceIds.resultContainer).height,
                        previewBitmap!!
                    )
            } else {
                Toast.makeText(requireContext(), getString(R.string.title_create_spread_draw_preview_off), Toast.LENGTH_SHORT).show()
                previewEnabled = false
                requireView().findViewById<AppCompatImageView>(ResourceIds.ivPreview).setImageResource(R.drawable.ic_preview_off)
                requireView().findViewById<ResultSpreadLayout>(ResourceIds.resultLayout).visibility = View.GONE
                requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).visibility = View.VISIBLE
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.create_spread_message_card_empty), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Pushes the card back so it lies inside the container. The left and top edges are checked
     * before the right and bottom edges. The final pixel margins are stored in the spread's icon
     * at the card's id.
     */
    private fun clampCardInBounds(v: View) {
        val layoutParams = v.layoutParams as FrameLayout.LayoutParams
        if ((layoutParams).leftMargin < 0) (layoutParams).leftMargin = 0
        if ((layoutParams).leftMargin + v.width > requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).width) {
            (layoutParams).leftMargin = requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).width - v.width
        }
        if ((layoutParams).topMargin < 0) (layoutParams).topMargin = 0
        if ((layoutParams).topMargin + v.height > requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).height) {
            (layoutParams).topMargin = requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).height - v.height
        }
        v.layoutParams = layoutParams
        getSpread().icons[v.id].iconX = (layoutParams).leftMargin
        getSpread().icons[v.id].iconY = (layoutParams).topMargin
    }

    /**
     * Builds one card view whose id is the icon's index, sized to the current cardWidth and
     * cardHeight. Its margins are the stored coordinates times scale.
     */
    private fun createCardView(spreadInfo: SpreadInfo) {
        val textView = AppCompatTextView(requireContext())
        textView.id = spreadInfo.iconIndex
        textView.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_spread_card2)
        textView.setOnTouchListener(cardTouchListener)
        textView.gravity = Gravity.CENTER
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.minion_pro_semibold)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_header))
        textView.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp).toFloat())
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            resources.getDimensionPixelSize(R.dimen._2sdp),
            resources.getDimensionPixelSize(R.dimen._8sdp),
            resources.getDimensionPixelSize(R.dimen._1sdp),
            TypedValue.COMPLEX_UNIT_DIP
        )
        // Reads icons[0], so the spread must already hold at least one icon. When the first icon
        // is a significator, that card shows "S" and the others show their raw index. Otherwise
        // labels are one-based, so index 0 shows "1".
        if (getSpread().icons[0].isSignificator) {
            if (spreadInfo.isSignificator) {
                textView.text = "S"
            } else {
                textView.text = spreadInfo.iconIndex.toString()
            }
        } else {
            textView.text = (spreadInfo.iconIndex + 1).toString()
        }
        val width = cardWidth
        val height = cardHeight
        val params = FrameLayout.LayoutParams(width, height)
        params.topMargin = (spreadInfo.iconY * scale).toInt()
        params.leftMargin = (spreadInfo.iconX * scale).toInt()
        requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).addView(textView, params)
    }

    fun getHomeActivity(): HomeActivity {
        return homeActivityProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_create_spread_draw, container, false)
    }

    /**
     * Unregisters from EventBus, detaches every listener that bindListeners and createCardView
     * attached, clears the cards and frees the preview bitmap.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

        requireView().findViewById<AppCompatEditText>(ResourceIds.edWidth).removeTextChangedListener(widthWatcher)
        requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).children.forEach {
            it.setOnTouchListener(null)
        }
        requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).removeAllViews()
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivWidthMinus).setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivWidthPlus).setOnClickListener(null)
        requireView().findViewById<TextViewAutoScale>(ResourceIds.tvMoreCard).setOnClickListener(null)
        requireView().findViewById<TextViewAutoScale>(ResourceIds.tvLessCard).setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivGridView).setOnClickListener(null)
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivPreview).setOnClickListener(null)
        previewBitmap?.recycle()
        previewBitmap = null
    }

    /**
     * Stores the collected positions in the spread and stops onStop from saving the draft
     * afterwards.
     */
    @Subscribe
    fun onGenerateIconXYForCreateSpread(event: CustomSpreadEvents) {
        getSpread().icons = collectSpreadInfos()
        pendingSave = false
    }

    /**
     * Always replaces the spread's icons with the collected positions; the draft is saved only
     * while pendingSave is still true.
     */
    override fun onStop() {
        super.onStop()
        getSpread().icons = collectSpreadInfos()
        if (pendingSave) {
            appPreferences.setCreateSpreadDraft(getSpread())
        }
    }

    /**
     * Copies each icon's stored coordinates straight into its card's margins without applying
     * scale. It then clamps each card and relabels it by the same rules as createCardView.
     */
    @Subscribe
    fun onUpdateIconDescriptionToDrawEvent(event: CustomSpreadState) {
        requireView().findViewById<FrameLayout>(ResourceIds.spreadContainer).children.forEach { view ->
            val textView = view as AppCompatTextView;
            val layoutParams: FrameLayout.LayoutParams = textView.layoutParams as FrameLayout.LayoutParams
            val spreadInfo = getSpread().icons[textView.id]
            layoutParams.leftMargin = spreadInfo.iconX
            layoutParams.topMargin = spreadInfo.iconY
            textView.layoutParams = layoutParams
            clampCardInBounds(view)
            if (getSpread().icons.isNotEmpty()) {
                if (getSpread().icons[0].isSignificator) {
                    if (spreadInfo.isSignificator) {
                        textView.text = "S"
                    } else {
                        textView.text = spreadInfo.iconIndex.toString()
                    }
                } else {
                    textView.text = (spreadInfo.iconIndex + 1).toString()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers before bindListeners, so the subscribers can receive events once the listeners
        // are in place.
        EventBus.getDefault().register(this)
        bindListeners()
    }

}
