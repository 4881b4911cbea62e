/*
 * Lets a touch callback remove or reorder an adapter's items by position.
 */
package com.zalrenix.base.ui.common

interface ItemTouchHelperAdapter {

    fun onItemDismiss(position: Int)

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

}
