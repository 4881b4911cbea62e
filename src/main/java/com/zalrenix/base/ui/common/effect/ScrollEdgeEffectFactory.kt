/*
 * Gives a horizontal RecyclerView an over-scroll that moves every visible item by hand while the
 * edge is pulled. Each item's translationXAnimation then brings it back: on release it starts as
 * it stands, and on a fling it starts with a velocity taken from the fling.
 */
package com.zalrenix.base.ui.common.effect

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.base.ui.common.BindingViewHolder

/**
 * Over-scrolling a horizontal list moves its items with the pull; on release or fling each item springs
 * back through its holder's translationXAnimation.
 */
class ScrollEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect =
        ScrollEdgeEffect(recyclerView, direction)

    private class ScrollEdgeEffect(private val recyclerView: RecyclerView, private val direction: Int) :
        EdgeEffect(recyclerView.context) {

        // A pull at the right edge moves items left with negative translation; any other edge, the
        // left, moves them right.
        private val sign get() = if (direction == DIRECTION_RIGHT) -1 else 1

        private fun holders() = (0 until recyclerView.childCount).map {
            // Every child must be held by a BindingViewHolder, or the cast throws.
            recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) as BindingViewHolder<*>
        }

        private fun offset(deltaDistance: Float) {
            // deltaDistance is a fraction of the list's size. For an 800 px wide list, a pull of
            // 0.05 at the left moves each item 800 × 0.05 × 0.2 = 8 px right.
            val translation = sign * recyclerView.width * deltaDistance * 0.2f
            holders().forEach {
                it.translationXAnimation.cancel()
                it.itemView.translationX += translation
            }
        }

        override fun onPull(deltaDistance: Float) {
            super.onPull(deltaDistance)
            offset(deltaDistance)
        }

        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)
            offset(deltaDistance)
        }

        override fun onRelease() {
            super.onRelease()
            holders().forEach { it.translationXAnimation.start() }
        }

        override fun onAbsorb(velocity: Int) {
            super.onAbsorb(velocity)
            // Example: a 2000 px/s fling into the right edge starts each item at −1000.
            holders().forEach { it.translationXAnimation.setStartVelocity(sign * velocity * 0.5f).start() }
        }
    }
}
