package com.zalrenix.android.spread

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import com.mystery.oracles.android.R

/**
 * Animates from the current scale to 0.9 on both axes over 150 ms. onEnd also runs after a cancel,
 * because Android ends a cancelled animator as well.
 */
fun View.animateScaleDown(onEnd: (() -> Unit)? = null) {
    val scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 0.9f)
    val scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 0.9f)
    scaleDownX.duration = 150
    scaleDownY.duration = 150
    val scaleDown = AnimatorSet()
    scaleDown.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })

    scaleDown.play(scaleDownX).with(scaleDownY)
    scaleDown.start()
}


fun View.animateScaleUp(onEnd: (() -> Unit)? = null) {
    // Returns to full scale from whatever scale the view has now, so this undoes animateScaleDown.
    val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", 1F)
    val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", 1F)
    scaleUpX.duration = 150
    scaleUpY.duration = 150
    val scaleUp = AnimatorSet()
    scaleUp.play(scaleUpX).with(scaleUpY)
    scaleUp.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    scaleUp.start()
}

/**
 * Sets this view's scale to 1 and runs a spring animation on it with a final scale of 0,
 * making the view visible.
 *
 * @param onEnd Optional callback fired when the spring animation ends.
 */
fun View.springScaleIn(onEnd: (() -> Unit)? = null) {
    // Start from full size.
    scaleX = 1f
    scaleY = 1f

    val spring = SpringAnimation(this, object : FloatPropertyCompat<View>("") {
        // Only scaleX is read back. setValue writes both axes so that they never drift apart.
        override fun getValue(view: View) = view.scaleX
        override fun setValue(view: View, value: Float) {
            view.scaleX = value
            view.scaleY = value
        }
    }, 0f) // final scale
        .addEndListener { _, _, _, _ -> onEnd?.invoke() }
    spring.spring.setDampingRatio(1f)
    spring.setMinimumVisibleChange(0.002f)
    spring.start()
    visibility = View.VISIBLE
}

/**
 * Sets this view's scale to 0 and runs a spring animation on it with a final scale of 1,
 * making the view visible.
 *
 * @param onEnd Optional callback fired when the spring animation ends.
 */
fun View.springScaleOut(onEnd: (() -> Unit)? = null) {
    // Start from zero size.
    scaleX = 0f
    scaleY = 0f
    // This is the same spring as in springScaleIn, but it runs from 0 up to 1.
    val spring = SpringAnimation(this, object : FloatPropertyCompat<View>("") {
        override fun getValue(view: View) = view.scaleX
        override fun setValue(view: View, value: Float) {
            view.scaleX = value
            view.scaleY = value
        }
    }, 1f) // final scale
        .addEndListener { _, _, _, _ -> onEnd?.invoke() }
    spring.spring.setDampingRatio(1f)
    spring.setMinimumVisibleChange(0.002f)
    spring.start()
    visibility = View.VISIBLE
}



/**
 * The animator is inflated anew on each call, so repeated calls never share an instance.
 */
fun View.startNavigationIconAnimation() {
    AnimatorInflater
        .loadAnimator(context, R.animator.animator_icon_navigation_bar)
        .apply {
            setTarget(this@startNavigationIconAnimation)
            start()
        }
}

/** The press-scale animations above, as the views and screens call them. */
object ViewUtils {
    fun animatePress(view: View) = view.animateScaleDown()
    fun animateRelease(view: View) = view.animateScaleUp()
    fun animateClick(view: View, onEnd: () -> Unit) = view.animateScaleDown { view.animateScaleUp(onEnd) }
    fun animateStateChange(view: View) = view.animateScaleDown { view.animateScaleUp() }
    fun clickFeedback(view: View) = view.startNavigationIconAnimation()
    fun pulse(view: View) = view.springScaleOut()
}
