/*
 * Wraps a data-binding object as a RecyclerView row and gives it three spring animations, on
 * rotation and on X and Y translation. Each spring settles back to zero with low bounce and very
 * low stiffness. The rotation spring writes its latest velocity to currentVelocity on every frame,
 * and the two translation springs are public so callers can start them on the row.
 */
package com.zalrenix.base.ui.common

import androidx.databinding.ViewDataBinding
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out T : ViewDataBinding>(
    val binding: T,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Written only by the rotation spring's update listener, so it stays 0 until that spring runs.
     */
    var currentVelocity: Float = 0f

    private val rotationAnimation: SpringAnimation =
        SpringAnimation(itemView, DynamicAnimation.ROTATION).apply {
            spring = SpringForce().apply {
                finalPosition = 0f
                dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                stiffness = SpringForce.STIFFNESS_VERY_LOW
            }
            addUpdateListener { _, _, velocity ->
                currentVelocity = velocity
            }
        }

    val translationYAnimation: SpringAnimation =
        SpringAnimation(itemView, DynamicAnimation.TRANSLATION_Y).apply {
            spring = SpringForce().apply {
                finalPosition = 0f
                dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                stiffness = SpringForce.STIFFNESS_VERY_LOW
            }
        }

    val translationXAnimation: SpringAnimation =
        SpringAnimation(itemView, DynamicAnimation.TRANSLATION_X).apply {
            spring = SpringForce().apply {
                finalPosition = 0f
                dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                stiffness = SpringForce.STIFFNESS_VERY_LOW
            }
        }

    companion object
}
