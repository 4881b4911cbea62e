/*
 * Drives ViewPager2 swipe animation from each page's offset. Pages one width or more away are
 * hidden, the page on the left is reset to normal size and place, and the page on the right is
 * pinned behind it while it fades and shrinks.
 */
package com.zalrenix.android.ui.customViews.pagetransform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class PageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position <= -1) {
            view.setAlpha(0f);
        } else if (position <= 0) {
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setTranslationZ(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            // The page to the right stays in place behind the current one, fading out and shrinking towards 85%
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            view.setTranslationZ(-1f);

            // At position 0.5 this gives 0.85 + 0.5 × 0.14999998 ≈ 0.925. At 1 it is 0.85, and as
            // the position nears 0 it nears full size.
            float scaleFactor = 0.85f + (1 - Math.abs(position)) * 0.14999998f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0f);
        }
    }
}
