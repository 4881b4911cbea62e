/*
 * Wraps one lazily created `java.util.Random` and adds helpers for scaled doubles, clamped
 * Gaussians, inclusive integer ranges and random signs.
 */
package com.zalrenix.android.ui.customViews.snowfall

import java.util.Random

class SnowRandom {
    private val random by lazy {
        Random()
    }

    /**
     * Returns a value in [0, upper+1), for example [0, 101) when upper is 100.
     */
    fun nextScaledDouble(upper: Int): Double {
        return (random.nextDouble() * (upper + 1)).toDouble()
    }

    /**
     * Draws a Gaussian with a standard deviation of 1/3 and recurses until the value falls
     * strictly inside (-1, 1).
     */
    fun nextClampedGaussian(): Double {
        val g = random.nextGaussian () / 3.0
        return if (g > -1.0 && g < 1.0)
            g
        else
            nextClampedGaussian()
    }

    /**
     * Inclusive at both ends, so min 2 and max 5 gives 0 to 3 from `nextIntUpTo`, plus 2.
     */
    fun nextInRange(min: Int, max: Int, clamped: Boolean = false): Int {

        return nextIntUpTo(max - min, clamped) + min
    }

    /**
     * In clamped mode the result is the absolute value of the clamped Gaussian times max+1,
     * truncated. This still gives 0 to max but favours small values.
     */
    fun nextIntUpTo(max: Int, clamped: Boolean): Int {
        return if (clamped) {
            (Math.abs(nextClampedGaussian()) * (max + 1)).toInt()
        } else
            random.nextInt(max + 1)
    }

    fun nextSign(): Int {
        return if (random.nextBoolean()) +1 else -1
    }
}
