/*
 * Gathers the attribute arrays of the app's custom views in one class, so view code reads them
 * here rather than from the generated R class.
 */
package com.zalrenix.android;

import com.mystery.oracles.android.R;

/** The custom views' attribute sets, each read at index 0. */
public final class Styleables {
    /**
     * Each field points to the same array object as its R.styleable entry, not to a copy.
     */
    public static final int[] CardDetailImageView = R.styleable.CardDetailImageView;
    public static final int[] ImageAutoScale = R.styleable.ImageAutoScale;
    public static final int[] ImageAutoScaleWidthPerHeight = R.styleable.ImageAutoScaleWidthPerHeight;
    public static final int[] ScalingAutoScaleImageView = R.styleable.ScalingAutoScaleImageView;
    public static final int[] ScalingAutoScaleTextView = R.styleable.ScalingAutoScaleTextView;
    public static final int[] TextViewAutoScale = R.styleable.TextViewAutoScale;

    /**
     * The private constructor keeps the constants-only class from being instantiated elsewhere.
     */
    private Styleables() {
    }
}
