/*
 * Draws card spreads into bitmaps from a list of positions, each carrying layout coordinates
 * (iconX, iconY), a rotation and an index. The size helpers measure the spread's bounding box from
 * the extreme icon coordinates, either in fixed 28 by 38 units scaled by a factor or in the
 * per-deck card size from CardSizeHelper. The draw methods use those sizes to center the layout or
 * fit it into the target bitmap. Within each method, card bitmaps are placed with one reused
 * Matrix: each is rotated about its own center and then translated. Text paints come from the
 * private factories at the top. Several methods recycle bitmaps they create, and
 * drawSpreadWithBackground also recycles the deck background passed in.
 */
package com.zalrenix.android.spread

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.util.ui.roundCorners
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import com.mystery.oracles.android.R
import kotlin.math.roundToInt

object SpreadRenderer {
    // Callers reach the object as .instance.
    val instance get() = this


    /**
     * Each text paint factory builds a fresh TextPaint that is centered on the x passed to
     * drawText. Its shadow has the text's own color, radius 7.5 and zero offset, so the text gets
     * an even glow. The five factories differ only in the size dimension, which is _11sdp here.
     */
    private fun createAppTitlePaint(context: Context): TextPaint {
        val colorHeader = ContextCompat.getColor(context, R.color.color_text_header)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = ResourcesCompat.getFont(context, R.font.minion_pro_semibold)
        paint.color = ContextCompat.getColor(context, R.color.color_text_header)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = context.resources.getDimensionPixelOffset(R.dimen._11sdp).toFloat()
        paint.setShadowLayer(7.5f, 0f, 0f, colorHeader)
        return paint
    }

    /**
     * Same settings as createAppTitlePaint but sized from _14sdp; used for the deck name.
     */
    private fun createDeckTitlePaint(context: Context): TextPaint {
        val colorHeader = ContextCompat.getColor(context, R.color.color_text_header)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = ResourcesCompat.getFont(context, R.font.minion_pro_semibold)
        paint.color = ContextCompat.getColor(context, R.color.color_text_header)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = context.resources.getDimensionPixelOffset(R.dimen._14sdp).toFloat()
        paint.setShadowLayer(7.5f, 0f, 0f, colorHeader)
        return paint
    }

    /**
     * Matches createAppTitlePaint (_11sdp); drawLabeledSpread builds one for every label it draws.
     */
    private fun createSmallLabelPaint(context: Context): TextPaint {
        val colorHeader = ContextCompat.getColor(context, R.color.color_text_header)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = ResourcesCompat.getFont(context, R.font.minion_pro_semibold)
        paint.color = ContextCompat.getColor(context, R.color.color_text_header)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = context.resources.getDimensionPixelOffset(R.dimen._11sdp).toFloat()
        paint.setShadowLayer(7.5f, 0f, 0f, colorHeader)
        return paint
    }

    /**
     * Matches createDeckTitlePaint (_14sdp); drawNumberedSpread builds one per label.
     */
    private fun createLabelPaint(context: Context): TextPaint {
        val colorHeader = ContextCompat.getColor(context, R.color.color_text_header)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = ResourcesCompat.getFont(context, R.font.minion_pro_semibold)
        paint.color = ContextCompat.getColor(context, R.color.color_text_header)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = context.resources.getDimensionPixelOffset(R.dimen._14sdp).toFloat()
        paint.setShadowLayer(7.5f, 0f, 0f, colorHeader)
        return paint
    }

    /**
     * Matches createAppTitlePaint (_11sdp); used for the spread name in parentheses drawn at
     * yTitleBorderTableau.
     */
    private fun createSpreadSubtitlePaint(context: Context): TextPaint {
        val colorHeader = ContextCompat.getColor(context, R.color.color_text_header)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = ResourcesCompat.getFont(context, R.font.minion_pro_semibold)
        paint.color = ContextCompat.getColor(context, R.color.color_text_header)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = context.resources.getDimensionPixelOffset(R.dimen._11sdp).toFloat()
        paint.setShadowLayer(7.5f, 0f, 0f, colorHeader)
        return paint
    }

    /**
     * Height of the bounding box in fixed units: the span of iconY plus one 38-unit icon, times
     * scale. Example: iconY 0, 50 and 100 at scale 2 give (100 - 0 + 38) * 2 = 276. A single icon
     * gives 38 * 2 = 76, the same as a span of 0. An empty list returns 1.0 whatever the scale.
     */
    fun getScaledSpreadHeight(spreadInfos: List<SpreadInfo>, scale: Double): Double {
        if (spreadInfos.isEmpty()) return 1.0
        val heightOfCard = if (spreadInfos.size == 1) {
            38
        } else {
            val minY = spreadInfos.minOf { it.iconY }
            val maxY = spreadInfos.maxOf { it.iconY }
            maxY - minY + 38
        }
        return heightOfCard * scale
    }

    /**
     * Unscaled height in card units: the iconY span plus cardSize.y of the first icon's deck, so
     * every icon is measured as if it used that deck. Example: iconY 10 and 70 with cardSize.y 120
     * give 60 + 120 = 180. An empty list returns 38 without consulting CardSizeHelper.
     */
    fun getSpreadHeight(spreadInfos: List<SpreadInfo>): Int {
        if (spreadInfos.isEmpty()) return 38

        val firstIcon = spreadInfos[0]
        val cardSize = CardSizeHelper.getCardSize(firstIcon.deckId)

        return if (spreadInfos.size == 1) {
            cardSize.y
        } else {
            val minY = spreadInfos.minOf { it.iconY }
            val maxY = spreadInfos.maxOf { it.iconY }
            maxY - minY + cardSize.y
        }
    }

    /**
     * Width counterpart of getScaledSpreadHeight with a 28-unit icon. Example: iconX 0 and 40 at
     * scale 1.5 give (40 + 28) * 1.5 = 102. An empty list returns 1.0.
     */
    fun getScaledSpreadWidth(spreadInfos: List<SpreadInfo>, scale: Double): Double {
        if (spreadInfos.isEmpty()) return 1.0
        val justifyWidth = if (spreadInfos.size == 1) {
            28
        } else {
            val minX = spreadInfos.minOf { it.iconX }
            val maxX = spreadInfos.maxOf { it.iconX }
            maxX - minX + 28
        }
        return justifyWidth * scale
    }

    /**
     * Width counterpart of getSpreadHeight, adding cardSize.x of the first icon's deck to the
     * iconX span. An empty list returns 28.
     */
    fun getSpreadWidth(spreadInfos: List<SpreadInfo>): Int {
        if (spreadInfos.isEmpty()) return 28
        val firstIcon = spreadInfos[0]
        val cardSize = CardSizeHelper.getCardSize(firstIcon.deckId)
        return if (spreadInfos.size == 1) {
            cardSize.x
        } else {
            val minX = spreadInfos.minOf { it.iconX }
            val maxX = spreadInfos.maxOf { it.iconX }
            maxX - minX + cardSize.x
        }
    }

    /**
     * Copies imageBackground, overlays deckBg faded, fits the card layout into the area below
     * yTitleBorderTableau, then writes the deck name, the spread name and an app caption.
     * listCards and mapBitmapCards are both looked up by each icon's iconIndex, so they must cover
     * every index used. spread.icons must hold at least one icon, because its first element is
     * read unconditionally.
     */
    fun drawSpreadWithBackground(
        activity: Context,
        spread: Spread,
        listCards: List<HistoryCard>,
        mapBitmapCards: SparseArray<Bitmap>,
        imageBackground: Bitmap,
        deckBg: Bitmap,
        deckName: String,
        yTitleBorderTableau: Float
    ): Bitmap {
        val listIcons = spread.icons
        // A mutable copy is needed because Canvas can only draw into a mutable bitmap; the
        // caller's imageBackground is not drawn on.
        val backgroundImage: Bitmap = imageBackground.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(backgroundImage)
        val paintBg = Paint()
        // Alpha 90 out of 255 draws the deck background at roughly 35% opacity.
        paintBg.alpha = 90
        val scaledHeight = canvas.height
        // Keeps a 640:960 (2:3) aspect against the canvas height. A 1920-pixel-tall canvas gives a
        // 1280-pixel-wide deck background anchored at the left edge.
        val scaledWidth = scaledHeight * 640 / 960
        val deckBgScaled = Bitmap.createScaledBitmap(deckBg, scaledWidth, scaledHeight, false)
        canvas.drawBitmap(deckBgScaled, 0f, 0f, paintBg)

        // The caller's deckBg is recycled here, so it must not be used after this call. The scaled
        // copy has already been drawn, so it is released as well.
        deckBg.recycle()
        deckBgScaled.recycle()

        val spreadWidth = imageBackground.width
        // Vertical room for the cards: the canvas height minus the band down to
        // yTitleBorderTableau, a 50-pixel gap under it, and 90 pixels at the bottom where the
        // caption sits at height - 90.
        val spreadHeight = imageBackground.height - yTitleBorderTableau - 90f - 50f

        var rateGuest = 1.0
        var dx = 0f
        var dy = 0f

        // The padding of 20 in width and 10 in height matches the 10 and 5 unit offsets added to
        // each card's position below, which leaves a margin on both sides.
        val orgBitmapWidth = getSpreadWidth(listIcons) + 20
        val orgBitmapHeight = getSpreadHeight(listIcons) + 10
        // tyLe1 fits the layout to the available width, tyLe2 to the available height.
        val tyLe1 = spreadWidth / orgBitmapWidth.toDouble()
        val tyLe2 = spreadHeight / orgBitmapHeight.toDouble()

        // Layout height under the width ratio; it decides which ratio fits.
        val spreadWidthByHeight = orgBitmapHeight.toDouble() * tyLe1

        // If scaling by width keeps the height within the room, use that ratio and center the
        // layout vertically below the title. Otherwise scale by height, start at the top of the
        // room and center horizontally. Example: a room of 1080 by 1500 and a padded layout of 300
        // by 200 give tyLe1 3.6 and a height of 720. So rateGuest is 3.6 and dy is 750 - 360 +
        // yTitleBorderTableau + 50.
        if (spreadWidthByHeight <= spreadHeight) {
            rateGuest = tyLe1
            dy = (spreadHeight / 2 - spreadWidthByHeight / 2 + yTitleBorderTableau + 50).toFloat()
        } else {
            rateGuest = tyLe2
            dx = (spreadWidth / 2 - orgBitmapWidth.toDouble() * tyLe2 / 2).toFloat()
            dy = (yTitleBorderTableau + 50)
        }

        var maxTableaulX = listIcons[0].iconX
        var maxTableaulY = listIcons[0].iconY
        val painBitmap = Paint()
        val matrixBitmap = Matrix()

        for (spreadInfo in listIcons) {
            // iconIndex selects both the card in listCards and its bitmap in mapBitmapCards.
            val card = listCards[spreadInfo.iconIndex]

            if (spreadInfo.iconX > maxTableaulX) maxTableaulX = spreadInfo.iconX
            if (spreadInfo.iconY > maxTableaulY) maxTableaulY = spreadInfo.iconY

            val info = CardSizeHelper.getCardSize(card.deckId)
            // Each card is sized from its own deck's card size, while the layout bounds used the
            // first icon's deck.
            val cardWidth = (info.x * rateGuest).roundToInt()
            val cardHeight = (info.y * rateGuest).roundToInt()

            val bitmap: Bitmap? = mapBitmapCards.get(spreadInfo.iconIndex)
            // The 10 and 5 unit margins are scaled together with the icon position, so they stay
            // proportional to the fitted layout.
            val matrixX = (10 * rateGuest + spreadInfo.iconX * rateGuest).toFloat()
            val matrixY = (5 * rateGuest + spreadInfo.iconY * rateGuest).toFloat()

            if (bitmap != null) {
                val deckBitmapDraw = Bitmap.createScaledBitmap(bitmap, cardWidth, cardHeight, false)
                val bitmapDraw = deckBitmapDraw.roundCorners()
                // setRotate resets the shared matrix for each card, so earlier rotations and
                // translations do not accumulate. The card turns about its own center and is then
                // moved to its slot, shifted by dx and dy.
                matrixBitmap.setRotate(spreadInfo.rotate.toFloat(), (bitmapDraw.width / 2).toFloat(), (bitmapDraw.height / 2).toFloat())
                matrixBitmap.postTranslate(matrixX + dx, matrixY + dy)
                canvas.drawBitmap(bitmapDraw, matrixBitmap, painBitmap)
                // Only the rounded bitmap is recycled here; the card bitmap taken from
                // mapBitmapCards is left to the caller.
                bitmapDraw.recycle()
            } else {
                // placeholder for a card without a loaded image
                painBitmap.style = Paint.Style.FILL
                painBitmap.color = Color.RED
                canvas.drawRect(Rect(matrixX.toInt(), matrixY.toInt(), (matrixX + cardWidth).toInt(), (matrixY + cardHeight).toInt()), painBitmap)
            }
        }

        // The deck name is centered across the canvas at y = 30, above the spread name at
        // yTitleBorderTableau.
        canvas.drawText(
            deckName,
            createDeckTitlePaint(activity),
            canvas.width,
            (canvas.width / 2).toFloat(),
            30.toFloat()
        )
        canvas.drawText(
            "(${spread.name})",
            createSpreadSubtitlePaint(activity),
            canvas.width,
            (canvas.width / 2).toFloat(),
            yTitleBorderTableau
        )
        // The centered paint centers the caption on a point 320 pixels left of the right edge and
        // 90 pixels above the bottom, inside the margin reserved in spreadHeight.
        canvas.drawText(
            "${activity.getString(R.string.app_name)} Application",
            createAppTitlePaint(activity),
            canvas.width,
            (canvas.width - 320).toFloat(),
            (canvas.height - 90).toFloat()
        )

        return backgroundImage
    }

    /**
     * Draws a square preview with one generic icon at every position, each labeled with its
     * 1-based position. Both the icons and the centering use the fixed 28 by 38 unit size from
     * getScaledSpreadWidth and getScaledSpreadHeight.
     */
    fun drawNumberedSpread(
        context: Context,
        spreadInfos: List<SpreadInfo>,
        icCard: Bitmap,
        size: Int,
        scale: Double
    ): Bitmap {
        val spreadView = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(spreadView)

        val justifyWidth = getScaledSpreadWidth(spreadInfos, scale)
        val justifyHeight = getScaledSpreadHeight(spreadInfos, scale)

        // These offsets center the bounding box. Example: size 400 with a 102 by 276 box gives dx
        // 149 and dy 62.
        val dx = canvas.width / 2 - justifyWidth / 2
        val dy = canvas.height / 2 - justifyHeight / 2

        val dWidth = 28 * scale
        val dHeight = 38 * scale

        // One scaled icon is shared by every position and recycled after both loops. toInt
        // truncates: scale 1.5 gives 42 by 57.
        val bitmapICCard = Bitmap.createScaledBitmap(icCard, dWidth.toInt(), dHeight.toInt(), false)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        val matrix = Matrix()

        // draw icon
        for (spreadInfo in spreadInfos) {
            val posLeftIC = spreadInfo.iconX
            val posTopIC = spreadInfo.iconY

            // The rotation here is always 0, so icons are drawn upright whatever spreadInfo.rotate
            // holds. setRotate still resets the matrix before the translation.
            matrix.setRotate(
                0f,
                (bitmapICCard.width / 2).toFloat(),
                (bitmapICCard.height / 2).toFloat()
            )
            matrix.postTranslate((posLeftIC * scale + dx).toFloat(), (posTopIC * scale + dy).toFloat())

            canvas.drawBitmap(bitmapICCard, matrix, paint)
        }

        // draw text
        for (spreadInfo in spreadInfos) {
            val posLeftIC = (spreadInfo.iconX * scale + dx)
            val posTopIC = (spreadInfo.iconY * scale + dy)

            // iconIndex is 0-based, so the label adds 1: index 0 shows 1.
            val txtIndex = "${spreadInfo.iconIndex + 1}"
            // The centered paint aligns the text on the icon's horizontal center; y is a quarter
            // of the icon height below its top.
            canvas.drawText(
                txtIndex,
                createLabelPaint(context),
                bitmapICCard.width,
                (posLeftIC + dWidth / 2).toFloat(),
                (posTopIC + dHeight / 4).toFloat()
            )
        }

        bitmapICCard.recycle()
        return spreadView
    }

    /**
     * Draws a square picker in which every position shows unSelectedBitmap, except the icon whose
     * iconIndex equals selectedIndex. That icon gets bmShadow with icCard inset on top. The layout
     * is fitted in card units, padded by 20 and 10, as in drawSpreadWithBackground but without
     * title space. A selectedIndex that matches no icon leaves every position unselected.
     */
    fun drawSpreadWithSelection(
        spreadInfos: List<SpreadInfo>,
        unSelectedBitmap: Bitmap,
        icCard: Bitmap,
        size: Int,
        bmShadow: Bitmap,
        selectedIndex: Int
    ): Bitmap {
        val spreadView = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(spreadView)

        val orgBitmapWidth = getSpreadWidth(spreadInfos) + 20
        val orgBitmapHeight = getSpreadHeight(spreadInfos) + 10

        val tyLeWidth = (size * 1.0) / orgBitmapWidth
        val tyLeHeight = (size * 1.0) / orgBitmapHeight

        val spreadWidthByHeight = orgBitmapHeight * tyLeWidth
        var rateGuest = tyLeWidth
        var dx = 0f
        var dy = 0f

        // The width ratio wins when it keeps the height within size, with vertical centering;
        // otherwise the height ratio is used, with horizontal centering. Example: size 300 and a
        // padded layout of 150 by 100 give tyLeWidth 2, a height of 200 and dy 150 - 100 = 50.
        if (spreadWidthByHeight <= size) {
            rateGuest = tyLeWidth
            dy = (size / 2 - spreadWidthByHeight / 2).toFloat()
        } else {
            rateGuest = tyLeHeight
            dx = (size / 2 - orgBitmapWidth * tyLeHeight / 2).toFloat()
            dy = 0f
        }
        // A lone card is drawn at 65% of the fitted ratio, while dx and dy keep the values
        // computed from the full ratio.
        if (spreadInfos.size == 1) {
            rateGuest *= 0.65
        }

        val painBitmap = Paint()
        val matrixBitmap = Matrix()
        for (spreadInfo in spreadInfos) {
            val info = CardSizeHelper.getCardSize(spreadInfo.deckId)
            val cardWidth = info.x * rateGuest
            val cardHeight = info.y * rateGuest

            var dxDraw = spreadInfo.iconX * rateGuest
            var dyDraw = spreadInfo.iconY * rateGuest

            if (spreadInfo.iconIndex == selectedIndex) {
                // The shadow spans the whole card and the icon is inset 4 units per side, so it is
                // 8 units smaller in each dimension. Example: rateGuest 2 with info.x 60 and
                // info.y 90 gives cardWidth 120 and cardHeight 180, and a 104 by 164 icon drawn 8
                // pixels in.
                val dxShadow = 4 * rateGuest
                val dyShadow = 4 * rateGuest

                val dxIcon = cardWidth - dxShadow * 2
                val dyIcon = cardHeight - dyShadow * 2

                val bShadow = Bitmap.createScaledBitmap(bmShadow, cardWidth.toInt(), cardHeight.toInt(), false)
                // If the caller has already recycled icCard, a blank RGB_565 bitmap of the inset
                // size is drawn instead, so createScaledBitmap is never called on a recycled
                // bitmap.
                val bIcon = if (icCard.isRecycled) {
                    Bitmap.createBitmap(dxIcon.toInt(), dyIcon.toInt(), Bitmap.Config.RGB_565)
                } else {
                    Bitmap.createScaledBitmap(icCard, dxIcon.toInt(), dyIcon.toInt(), false)
                }
                val bitmapDraw = bIcon.roundCorners()
                // The shadow pivots on its center and the icon on its own. Because the icon is 8
                // units smaller and translated 4 units further, both pivots land on the same
                // point, so the pair rotates as one.
                matrixBitmap.setRotate(
                    spreadInfo.rotate.toFloat(),
                    (bShadow.width / 2).toFloat(), (bShadow.height / 2).toFloat()
                )
                dxDraw += dx
                dyDraw += dy
                matrixBitmap.postTranslate(dxDraw.toFloat(), dyDraw.toFloat())
                canvas.drawBitmap(bShadow, matrixBitmap, painBitmap)                             //draw bg

                matrixBitmap.setRotate(
                    spreadInfo.rotate.toFloat(),
                    (bitmapDraw.width / 2).toFloat(), (bitmapDraw.height / 2).toFloat()
                )
                dxDraw = (dxDraw + dxShadow)
                dyDraw = (dyDraw + dyShadow)
                matrixBitmap.postTranslate(dxDraw.toFloat(), dyDraw.toFloat())
                canvas.drawBitmap(bitmapDraw, matrixBitmap, painBitmap)                                //draw icon

                bitmapDraw.recycle()
                bShadow.recycle()
            } else {
                // Unselected positions draw only the scaled unSelectedBitmap at full card size,
                // rotated about its center.
                val bShadow = Bitmap.createScaledBitmap(unSelectedBitmap, cardWidth.toInt(), cardHeight.toInt(), false)
                matrixBitmap.setRotate(
                    spreadInfo.rotate.toFloat(),
                    (bShadow.width / 2).toFloat(), (bShadow.height / 2).toFloat()
                )
                dxDraw += dx
                dyDraw += dy
                matrixBitmap.postTranslate(dxDraw.toFloat(), dyDraw.toFloat())
                canvas.drawBitmap(bShadow, matrixBitmap, painBitmap)                              //draw bg {unselected bg}
            }
        }
        return spreadView
    }

    /**
     * Draws every position as bmShadow with icCard inset on top, sized from per-deck card sizes
     * times scale, centered in a width by height bitmap. No fitting is done: scale is used as
     * given, and centering uses the fixed-unit bounding box.
     */
    fun drawSpreadCards(
        spreadInfos: List<SpreadInfo>,
        icCard: Bitmap,
        width: Int,
        height: Int,
        scale: Double,
        bmShadow: Bitmap
    ): Bitmap {
        val spreadView = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(spreadView)

        val justifyWidth = getScaledSpreadWidth(spreadInfos, scale)
        val justifyHeight = getScaledSpreadHeight(spreadInfos, scale)

        val dx = canvas.width / 2 - justifyWidth / 2
        val dy = canvas.height / 2 - justifyHeight / 2

        val paint = Paint()
        val matrix = Matrix()
        for (spreadInfo in spreadInfos) {
            val info = CardSizeHelper.getCardSize(spreadInfo.deckId)
            val dWidth = info.x * scale
            val dHeight = info.y * scale

            // The same 4-unit inset as the selected card in drawSpreadWithSelection, here times
            // scale, so shadow and icon share a rotation center.
            val dxShadow = 4 * scale
            val dyShadow = 4 * scale
            val bitmapShadow = Bitmap.createScaledBitmap(bmShadow, dWidth.toInt(), dHeight.toInt(), false)

            val dxIcon = dWidth - dxShadow * 2
            val dyIcon = dHeight - dyShadow * 2
            // A recycled icCard is replaced by a blank RGB_565 bitmap of the inset size.
            val bitmapICCard = if (icCard.isRecycled) {
                Bitmap.createBitmap(dxIcon.toInt(), dyIcon.toInt(), Bitmap.Config.RGB_565)
            } else {
                Bitmap.createScaledBitmap(icCard, dxIcon.toInt(), dyIcon.toInt(), false)
            }

            val bitmapDraw = bitmapICCard.roundCorners()

            val posLeftIC = spreadInfo.iconX * scale
            val posTopIC = spreadInfo.iconY * scale

            matrix.setRotate(
                spreadInfo.rotate.toFloat(),
                (bitmapShadow.width / 2).toFloat(),
                (bitmapShadow.height / 2).toFloat()
            )
            matrix.postTranslate((posLeftIC + dx).toFloat(), (posTopIC + dy).toFloat())
            canvas.drawBitmap(bitmapShadow, matrix, paint)

            matrix.setRotate(
                spreadInfo.rotate.toFloat(),
                (bitmapDraw.width / 2).toFloat(),
                (bitmapDraw.height / 2).toFloat()
            )
            matrix.postTranslate(
                (posLeftIC + dx + dxShadow).toFloat(),
                (posTopIC + dy + dyShadow).toFloat()
            )
            canvas.drawBitmap(bitmapDraw, matrix, paint)

            // Both per-card bitmaps are recycled at the end of each iteration; icCard itself is
            // left to the caller.
            bitmapDraw.recycle()
            bitmapShadow.recycle()
        }

        return spreadView
    }

    /**
     * Like drawNumberedSpread, but it honors each icon's rotation and writes labels in the smaller
     * paint, a sixth of the icon height below each top. spreadInfos must not be empty, because its
     * first element decides the labeling mode.
     */
    fun drawLabeledSpread(
        context: Context,
        spreadInfos: List<SpreadInfo>,
        icCard: Bitmap,
        size: Int,
        scale: Double
    ): Bitmap {
        val spreadView = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(spreadView)

        val justifyWidth = getScaledSpreadWidth(spreadInfos, scale)
        val justifyHeight = getScaledSpreadHeight(spreadInfos, scale)

        val dx = canvas.width / 2 - justifyWidth / 2
        val dy = canvas.height / 2 - justifyHeight / 2

        val dWidth = 28 * scale
        val dHeight = 38 * scale

        val bitmapICCard = Bitmap.createScaledBitmap(icCard, dWidth.toInt(), dHeight.toInt(), false)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        val matrix = Matrix()

        // draw icon
        for (spreadInfo in spreadInfos) {
            val posLeftIC = spreadInfo.iconX
            val posTopIC = spreadInfo.iconY

            matrix.setRotate(
                spreadInfo.rotate.toFloat(),
                (bitmapICCard.width / 2).toFloat(),
                (bitmapICCard.height / 2).toFloat()
            )
            matrix.postTranslate((posLeftIC * scale + dx).toFloat(), (posTopIC * scale + dy).toFloat())

            canvas.drawBitmap(bitmapICCard, matrix, paint)
        }

        // draw text
        val isExistRoot = spreadInfos[0].isSignificator
        if (isExistRoot) {
            for (spreadInfo in spreadInfos) {
                val posLeftIC = spreadInfo.iconX * scale + dx
                val posTopIC = spreadInfo.iconY * scale + dy

                if (spreadInfo.isSignificator) {
                    val txtIndex = "S"
                    canvas.drawText(
                        txtIndex,
                        createSmallLabelPaint(context),
                        bitmapICCard.width,
                        (posLeftIC + dWidth / 2).toFloat(),
                        (posTopIC + dHeight / 6).toFloat()
                    )

                } else {
                    val txtIndex = "${spreadInfo.iconIndex}"
                    canvas.drawText(
                        txtIndex,
                        createSmallLabelPaint(context),
                        bitmapICCard.width,
                        (posLeftIC + dWidth / 2).toFloat(),
                        (posTopIC + dHeight / 6).toFloat()
                    )
                }
            }
        } else {
            for (spreadInfo in spreadInfos) {
                val posLeftIC = spreadInfo.iconX * scale + dx
                val posTopIC = spreadInfo.iconY * scale + dy
                val txtIndex = "${spreadInfo.iconIndex + 1}"
                canvas.drawText(
                    txtIndex,
                    createSmallLabelPaint(context), bitmapICCard.width,
                    (posLeftIC + dWidth / 2).toFloat(),
                    (posTopIC + dHeight / 6).toFloat()
                )
            }
        }

        bitmapICCard.recycle()

        return spreadView
    }
}
