/*
 * Sizes an image view by its width alone: onMeasure takes the available width and sets the height
 * to the width times heightPerWidth, which comes from the first styleable attribute with a default
 * of 1. A width of 300 with a ratio of 1.5 measures 300 by 450, and the height spec is ignored.
 * Built with only a context, the view reads no attributes, so the ratio stays 0 and the height is
 * zero until heightPerWidth is set.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import com.zalrenix.android.Styleables

open class ScalingAutoScaleImageView : ScalingImageView {
      var heightPerWidth = 0f

      private fun readAttributes(context: Context, attrs: AttributeSet) {
            val ta = context.obtainStyledAttributes(attrs,
                Styleables.ScalingAutoScaleImageView
            )
            try {
                  heightPerWidth = ta.getFloat(0,
                       1f)
            } finally {
                  ta.recycle()
            }
      }

      constructor(context: Context) : super(context)
      constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            readAttributes(context, attrs)
      }

      constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
            readAttributes(context, attrs)
      }

      override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, (width * heightPerWidth).toInt())
      }
}
