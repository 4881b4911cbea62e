/*
 * Adapts a list of ReadingStep rows into two kinds of RecyclerView rows, keyed by the item's type:
 * 0 for a ReadingStepParentBinding row and -1 for an ItemReadingStepBinding row. Text sizes are
 * taken from SizeDimens when a row is created. Taps flip the item's own expanded flag and rebind
 * just that row, while setItems rebinds all rows. An expanded step row targets parentSpreedIcon:
 * with no spreadId it goes through the imageUrl branch, and with a spreadId that matches a Spread
 * it shows a numbered spread bitmap from SpreadRenderer, sized by scale.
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
import com.bumptech.glide.load.engine.j
import com.bumptech.glide.load.p.e.c_2.h
import com.zalrenix.android.binding.ItemReadingStepBinding
import com.zalrenix.android.binding.ReadingStepParentBinding
import com.zalrenix.android.download.SizeDimens
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.ui.common.BindingViewHolder
import com.google.firebase.storage.v
import com.mystery.oracles.android.R

class SpreadScaleAdapter constructor(
    private val homeViewModel: HomeViewModel,
    private val glideRequests: GlideRequests,
    private val fontSizeModel: SizeDimens
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while binding an expanded spread row, for sizing and drawing. Rows already bound
     * keep their old size until they are rebound.
     */
    var scale = 0.0
    /**
     * Filled only through setItems, which copies element references in, so the caller's list can
     * change without affecting this one.
     */
    private val items: MutableList<ReadingStep> = ArrayList()

    /**
     * No diffing is done: every row is rebound, and expanded flags survive only on ReadingStep
     * objects that are passed in again.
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
     * Types other than 0 and -1 make creation and binding throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast, because onCreateViewHolder returns a BindingViewHolder for both types.
        val viewHolder = holder as BindingViewHolder<*>
        val binding = viewHolder.binding
        val item = items[position]
        // View types: 0 is the parent row, -1 the step row with the spread icon
        when (item.type) {
            0 -> {
                val parentBinding = binding as ReadingStepParentBinding
                parentBinding.setStep(item)
                // Uses the holder's position at click time, so the right row is rebound even if
                // items moved after binding.
                parentBinding.root.setOnClickListener {
                    item.expanded = !item.expanded
                    notifyItemChanged(viewHolder.adapterPosition)
                }
                parentBinding.titleText.text = item.description
                // The description is shown only while expanded. Otherwise it is GONE and takes no
                // space, with the arrow pointing down.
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
                // Sets the expand arrow and returns the description's visibility in one step.
                childBinding.description.visibility = if (item.expanded) {
                    childBinding.expandedIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                    View.VISIBLE
                } else {
                    childBinding.expandedIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                    View.GONE
                }
                // A collapsed row always hides the icon in the inner check. An expanded row
                // without spreadId shows the icon only when imageUrl is non-empty. For example,
                // spreadId "" with imageUrl set and expanded true shows it.
                if (tarotId.isNullOrEmpty() || item.expanded.not()) {
                    val imageUrl = item.imageUrl
                    if (imageUrl.isNullOrEmpty() || !item.expanded) {
                        childBinding.parentSpreedIcon.visibility = View.GONE
                    } else {
                        // The icon is made visible before the image request targets it, since a
                        // recycled row may have left it GONE.
                        childBinding.parentSpreedIcon.visibility = View.VISIBLE
                        val storage = v.f().j()
                        val gsReference = storage.a(imageUrl)
                        glideRequests.M(gsReference)
                            .h0(true).g(j.a).t1(
                                h()
                            ).A0(childBinding.parentSpreedIcon)
                    }
                } else {
                    // toInt throws NumberFormatException for a non-numeric spreadId. When no
                    // Spread matches, the icon is hidden below.
                    val selectedSpread: Spread? = homeViewModel.spreads.f()?.find { tarot ->
                        tarot.spreadId == tarotId.toInt()
                    }
                    if (selectedSpread == null) {
                        childBinding.parentSpreedIcon.visibility = View.GONE
                    } else {
                        childBinding.parentSpreedIcon.visibility = View.VISIBLE
                        // Stores fetched icons on the Spread itself, so rows that share the spread
                        // fetch them only once.
                        if (selectedSpread.icons.isNullOrEmpty()) {
                            selectedSpread.icons = homeViewModel.getSpreadInfos(selectedSpread.spreadId)
                        }

                        val scaledWidth = SpreadRenderer.getScaledSpreadWidth(
                            selectedSpread.icons, scale
                        )
                        val scaledHeight = SpreadRenderer.getScaledSpreadHeight(
                            selectedSpread.icons, scale
                        )
                        // The larger scaled side plus one, truncated, gives a square size. For
                        // example, width 64.0 and height 150.7 give 151 pixels per side.
                        val maxSize = ((if (scaledWidth > scaledHeight) scaledWidth else scaledHeight) + 1).toInt()

                        // The cast fails with ClassCastException if parentSpreedIcon's layout
                        // params are not LinearLayout ones.
                        val layoutParams =
                            childBinding.parentSpreedIcon.layoutParams as LinearLayout.LayoutParams

                        layoutParams.width = maxSize
                        layoutParams.height = maxSize

                        // Decoded again on every bind of an expanded spread row and given to
                        // SpreadRenderer as the card image.
                        val input: Bitmap = BitmapFactory.decodeResource(
                            childBinding.parentSpreedIcon.resources,
                            R.drawable.ic_spread_card2
                        )

                        val drawNumberedSpread: Bitmap? = SpreadRenderer.drawNumberedSpread(
                            childBinding.parentSpreedIcon.context,
                            selectedSpread.icons,
                            input,
                            maxSize,
                            scale
                        )

                        glideRequests.I(drawNumberedSpread)
                            .h0(true)
                            .g(j.b)
                            .t1(
                                h()
                            )
                            .A0(childBinding.parentSpreedIcon)
                    }
                }
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
        binding.p()
    }

    /**
     * Text sizes come from getDimension in pixels and are set with COMPLEX_UNIT_PX to avoid a
     * second scaling. The step title and the parent subtitleText use textSize; the description and
     * the parent titleText use spacingTiny.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources

        val binding: ViewDataBinding

        when (viewType) {
            -1 -> {
                binding = ItemReadingStepBinding.inflate(layoutInflater, parent, false)
                binding.title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(fontSizeModel.textSize)
                )
                binding.description.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(fontSizeModel.spacingTiny)
                )
            }
            0 -> {
                binding = ReadingStepParentBinding.inflate(layoutInflater, parent, false)
                binding.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(fontSizeModel.textSize)
                )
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
