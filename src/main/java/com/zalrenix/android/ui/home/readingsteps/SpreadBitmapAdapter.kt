/*
 * Shows a list of ReadingStep rows in a RecyclerView, using each item's type as its view type: 0
 * inflates a ReadingStepParentBinding and -1 an ItemReadingStepBinding, with text sizes from
 * SizeDimens applied when the row is created. setItems replaces the whole list and rebinds
 * everything. A tap flips the item's expanded flag and rebinds only that row, so expansion state
 * lives on the ReadingStep objects rather than on the recycled views. An expanded step row shows
 * either an image from Firebase Storage or a numbered spread bitmap drawn by SpreadRenderer, sized
 * from scale and the spread's icons supplied by HomeViewModel.
 */
package com.zalrenix.android.ui.home.readingsteps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.binding.ItemReadingStepBinding
import com.zalrenix.android.binding.ReadingStepParentBinding
import com.zalrenix.android.download.SizeDimens
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.base.ui.common.BindingViewHolder
import com.google.firebase.storage.FirebaseStorage
import com.mystery.oracles.android.R

class SpreadBitmapAdapter constructor(
    private val homeViewModel: HomeViewModel,
    private val glideRequests: GlideRequests,
    private val fontSizeModel: SizeDimens,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var cardBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    /**
     * Multiplier passed to SpreadRenderer for both the spread's size and its drawing. It is read
     * only during binding, so a new value affects rows only when they are next bound, not rows
     * already on screen.
     */
    var scale = 0.0
    /**
     * Owned by the adapter. setItems copies the caller's elements in, so later additions or
     * removals in the caller's list are not seen until setItems is called again.
     */
    private val items: MutableList<ReadingStep> = ArrayList()

    /**
     * Clears and refills the list in place, then rebinds every row without diffing. Expansion
     * state carries over only where the same ReadingStep objects are passed back in.
     */
    fun setItems(items: List<ReadingStep>) {
        this.items.let {
            it.clear()
            it.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Only 0 and -1 are handled. Any other type makes both onCreateViewHolder and onBindViewHolder
     * throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns a BindingViewHolder.
        val viewHolder = holder as BindingViewHolder<*>
        val binding = viewHolder.binding
        val item = items[position]
        // View types: 0 is the parent row, -1 the step row with the spread icon
        when (item.type) {
            0 -> {
                val parentBinding = binding as ReadingStepParentBinding
                parentBinding.setStep(item)
                // The listener reads the holder's current adapterPosition at click time instead of
                // the bound position. This way the rebind hits the right row even if the list has
                // shifted since binding.
                parentBinding.root.setOnClickListener {
                    item.expanded = !item.expanded
                    notifyItemChanged(viewHolder.adapterPosition)
                }
                parentBinding.titleText.text = item.description
                // A collapsed parent row hides its description with GONE, so it takes no space,
                // and shows a down arrow. An expanded one shows the description with an up arrow.
                if (item.expanded) {
                    parentBinding.imageView.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    parentBinding.titleText.visibility = View.VISIBLE
                } else {
                    parentBinding.imageView.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    parentBinding.titleText.visibility = View.GONE
                }
            }
            -1 -> {
                val childBinding = binding as ItemReadingStepBinding
                childBinding.setReadingStep(item)
                childBinding.root.setOnClickListener {
                    item.expanded = !item.expanded
                    notifyItemChanged(viewHolder.adapterPosition)
                }
                childBinding.description.text = item.description
                val tarotId = item.spreadId
                // The same when expression sets the arrow icon and yields the description's
                // visibility.
                childBinding.description.visibility = if (item.expanded) {
                    childBinding.expandedIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    View.VISIBLE
                } else {
                    childBinding.expandedIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    View.GONE
                }
                // Collapsed rows and rows without spreadId land here, and the inner check hides
                // the icon for every collapsed row. For example, spreadId null, imageUrl set and
                // expanded true loads the Storage image, while the same row collapsed hides the
                // icon.
                if (tarotId.isNullOrEmpty() || item.expanded.not()) {
                    val imageUrl = item.imageUrl
                    if (imageUrl.isNullOrEmpty() || !item.expanded) {
                        childBinding.spreedIcon.visibility = View.GONE
                    } else {
                        childBinding.spreedIcon.visibility = View.VISIBLE
                        // imageUrl is treated as a path under the default bucket's root reference.
                        // The request skips the memory cache but keeps everything on disk, then
                        // cross-fades into the icon.
                        val storage = FirebaseStorage.getInstance().reference
                        val gsReference = storage.child(imageUrl)
                        glideRequests.loadObject(gsReference)
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transition(
                                DrawableTransitionOptions.withCrossFade()
                            ).into(childBinding.spreedIcon)
                    }
                } else {
                    // spreadId is a String here, and toInt throws NumberFormatException if it is
                    // not a whole number. If spreads has no value or no entry with that spreadId,
                    // the icon is hidden.
                    val selectedSpread = homeViewModel.spreads.value?.find { tarot ->
                        tarot.spreadId == tarotId.toInt()
                    }

                    if (selectedSpread == null) {
                        childBinding.spreedIcon.visibility = View.GONE
                    } else {
                        childBinding.spreedIcon.visibility = View.VISIBLE
                        // Icons are fetched once and stored on the found Spread. Later binds of
                        // rows that use the same spread reuse them.
                        if (selectedSpread.icons.isNullOrEmpty()) {
                            selectedSpread.icons = homeViewModel.getSpreadInfos(selectedSpread.spreadId)
                        }

                        val scaledWidth = SpreadRenderer.getScaledSpreadWidth(
                            selectedSpread.icons, scale
                        )
                        val scaledHeight = SpreadRenderer.getScaledSpreadHeight(
                            selectedSpread.icons, scale
                        )

                        // The icon is made square from the larger scaled side plus one, truncated.
                        // For example, width 120.4 and height 80.0 give 121 pixels per side.
                        val maxSize = ((if (scaledWidth > scaledHeight) scaledWidth else scaledHeight) + 1).toInt()

                        // Throws ClassCastException if the icon's layout params are not
                        // LinearLayout ones.
                        val layoutParams = childBinding.spreedIcon.layoutParams as LinearLayout.LayoutParams

                        layoutParams.width = maxSize
                        layoutParams.height = maxSize

                        // The card artwork is decoded from resources on every bind of an expanded
                        // spread row. It is then handed to SpreadRenderer as the card image for
                        // the drawing.
                        val input: Bitmap = BitmapFactory.decodeResource(
                            childBinding.spreedIcon.resources,
                            R.drawable.ic_spread_card2
                        )

                        val bitmap = SpreadRenderer.drawNumberedSpread(
                            childBinding.spreedIcon.context,
                            selectedSpread.icons, input, maxSize, scale
                        )

                        // A fresh bitmap is rendered on each bind, so both the memory cache and
                        // the disk cache are turned off.
                        glideRequests.loadBitmap(bitmap)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transition(
                                DrawableTransitionOptions.withCrossFade()
                            )
                            .into(childBinding.spreedIcon)
                    }
                }
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
        // Applies the pending binding variables at once, so the row has its final content before
        // RecyclerView measures it.
        binding.executePendingBindings()
    }

    /**
     * Sizes are read as pixel values through getDimension and set with COMPLEX_UNIT_PX, so they
     * are not scaled twice. The step row's title and the parent's subtitleText use textSize; the
     * description and the parent's titleText use spacingTiny.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources

        val binding: ViewDataBinding

        when (viewType) {
            -1 -> {
                binding = ItemReadingStepBinding.inflate(layoutInflater, parent, false)
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(fontSizeModel.textSize))
                binding.description.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(fontSizeModel.spacingTiny)
                )
            }
            0 -> {
                binding = ReadingStepParentBinding.inflate(layoutInflater, parent, false)
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(fontSizeModel.textSize))
                binding.titleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(fontSizeModel.spacingTiny)
                )
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
        return BindingViewHolder(binding)
    }

}
