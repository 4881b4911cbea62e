/*
 * Holds the views of one gallery row: the nested card strip and the deck title, both looked up by
 * resource id once when the holder is built. It also sets up two springs on the whole row view,
 * one for rotation and one for vertical translation, and each settles back to 0 with low-bouncy
 * damping and very low stiffness.
 */
package com.zalrenix.android.ui.reading.gallery.parent.holder

import android.view.View
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.ScalingTextView

class GalleryParentViewHolder(
    itemViewParent: View
):
    RecyclerView.ViewHolder(itemViewParent) {

    val recyclerView = itemViewParent.findViewById<RecyclerView>(
        ResourceIds.recyclerView)

    val deckNameView: TextView = itemViewParent.findViewById<ScalingTextView>(
        ResourceIds.tvDeckName)


    /**
     * The rotation spring updates this with its velocity on every frame, so callers can read how
     * fast the row is still turning.
     */
    var currentVelocity = 0f

    private val rotationSpring = SpringAnimation(itemView, DynamicAnimation.ROTATION)
        .setSpring(
            SpringForce()
                .setFinalPosition(0f)
                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_VERY_LOW))
        .addUpdateListener { dynamicAnimation, v, velocity ->
            currentVelocity = velocity
        }


    val translationSpring = SpringAnimation(itemView, DynamicAnimation.TRANSLATION_Y)
        .setSpring(
            SpringForce()
                .setFinalPosition(0f)
                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_VERY_LOW))

}
