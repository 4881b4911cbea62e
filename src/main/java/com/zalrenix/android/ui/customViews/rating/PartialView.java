/*
 * Shows one star of a rating bar as a square image inside a RelativeLayout. Every constructor
 * builds that image first, so the setters, which only swap its drawable between the blank and
 * filled star resources or a supplied drawable, can rely on it existing.
 */
package com.zalrenix.android.ui.customViews.rating;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mystery.oracles.android.R;

public class PartialView extends RelativeLayout {
    private ImageView image;

    public PartialView(Context context) {
        super(context);
        initViews();
    }

    public PartialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PartialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Width and height both come from the _24sdp dimension in pixels, so the image is square,
        // and CENTER_CROP scales the drawable evenly to fill it.
        int im55Size = getContext().getResources().getDimensionPixelSize(R.dimen._24sdp);
        LayoutParams paramsI = new LayoutParams(im55Size, im55Size);
        image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(paramsI);
        addView(image);
    }

    public void setEmpty() {
        image.setImageResource(R.drawable.ic_star_blank);
    }

    public void setEmptyDrawable(Drawable drawable) {

        ClipDrawable frontImageDrawable = new ClipDrawable(drawable, Gravity.END, ClipDrawable
                .HORIZONTAL);
    }

    public void setFilled() {
        image.setImageResource(R.drawable.ic_star_filled);
    }

    public void setFilledDrawable(Drawable drawable) {

        ClipDrawable image2Drawable = new ClipDrawable(drawable, Gravity.START, ClipDrawable
                .HORIZONTAL);
        // Level 10000 is ClipDrawable's maximum, so the whole drawable shows, clipped from
        // nothing.
        image2Drawable.setLevel(10000);
        image.setImageDrawable(image2Drawable);
    }

    public void setPartialFilled(float filledPercent) {
        image.setImageResource(R.drawable.ic_star_filled);
    }
}
