/*
 * A RecyclerView for a horizontal carousel that holds two colors resolved lazily from its context
 * and a list of view ids given through setViewsToChangeColor; it can only be built with
 * attributes, as when inflated from XML.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mystery.oracles.android.R

class HorizontalCarouselRecyclerView : RecyclerView {
    

    private val activeColor: Int by lazy { ContextCompat.getColor(context, R.color.color_text_header) }
    private val inactiveColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_text_header)
    }

    private var viewsToChangeColor: List<Int> = emptyList()

    fun setViewsToChangeColor(viewIds: List<Int>) {
        viewsToChangeColor = viewIds
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    
}
