/*
 * Lays out one spread as a set of icon images placed at scaled coordinates inside a relative
 * layout. `setSpread` clears the layout, works out the icon size, frame offset and padding from
 * the scale, then calls `addIcon` once per sorted icon entry. `addIcon` builds each image view,
 * positions it with margins, loads the shared bitmap through Glide and adds it. The size fields
 * are written by `setSpread` and read by `addIcon`, so `addIcon` relies on `setSpread` having set
 * them first.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.util.SortUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import com.mystery.oracles.android.R

class ViewIconSpreads : RelativeLayout {
    private var iconView: AppCompatImageView? = null
    private var iconParams: RelativeLayout.LayoutParams? = null
    private var offset = 0
    private var iconWidth = 0
    private var iconHeight = 0
    private var iconPadding = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
            context, attrs, defStyle
    )

    /**
     * Creates a new image view for each call, so every icon in a spread gets its own child. Its
     * top and left margins are `iconY` and `iconX` multiplied by the scale, so an `iconX` of 50 at
     * scale 1.5 gives a left margin of 75.
     */
    private fun addIcon(bitmap: Bitmap, iconInfo: SpreadInfo, scale: Double, isShadow: Boolean) {
        iconView = AppCompatImageView(getContext())
        iconView?.let {
            iconView!!.adjustViewBounds = true
            iconView!!.scaleType = ImageView.ScaleType.FIT_XY
            iconParams = RelativeLayout.LayoutParams(iconWidth, iconHeight)
            iconParams?.let {
                iconParams!!.topMargin = (iconInfo.iconY * scale).toInt()
                iconParams!!.leftMargin = (iconInfo.iconX * scale).toInt()
            }

            // Loads the bitmap at exactly the icon size, skipping both the memory cache and the
            // disk cache, and cross-fades it in.
            GlideApp.with(getContext())
                .load(bitmap)
                .apply(
                    RequestOptions()
                    .override(iconWidth, iconHeight)
                )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iconView!!)

            // Only icons that are not shadows get the framed background and equal padding on all
            // four sides.
            if (!isShadow) {
                iconView!!.background = ContextCompat.getDrawable(getContext(), R.drawable.spread_icon_bg)
                val padding = iconPadding
                iconView!!.setPadding(padding, padding, padding, padding)
            }
            addView(iconView, iconParams)
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }



    /**
     * `isShadow` defaults to true, so unless the caller passes false the icons have no frame. The
     * view id is set to the spread id, and any icons from an earlier call are removed first.
     */
    fun setSpread(spreed: Spread, scale: Double, bitmap: Bitmap, isShadow: Boolean = true) {
        setId(spreed.spreadId)
        removeAllViews()
        // Sorted before the icons are added, because later children draw over earlier ones.
        val iconInfos = SortUtils.sortSpreadInfos(spreed.icons.toMutableList())

        // увеличиваем imView для создания рамки вокруг иконки
        offset = (28 / scale).toInt()
        // At scale 2.0 the offset is 14, so the icon is 56+14=70 wide and 76+14=90 high, with
        // padding 70/8=8.
        iconWidth = (28 * scale).toInt() + offset
        iconHeight = (38 * scale).toInt() + offset
        iconPadding = iconWidth/8
        for (iconInfo in iconInfos) {
            addIcon(bitmap, iconInfo, scale, isShadow)
        }
    }

}
