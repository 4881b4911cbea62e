/*
 * Holds the four views of a card item as public final fields, set once in the constructor, so
 * callers reach them without lookups. The int argument and the root are passed unchanged to the
 * ViewDataBinding constructor, which keeps the binding state.
 */
package com.zalrenix.android.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingImageView;

public abstract class CardItemBinding extends ViewDataBinding {
    public final ImageAutoScale scaleImage;
    public final ScalingImageView cardImage;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;

    protected CardItemBinding(Object bindingComponent, View root, int layoutId, ImageAutoScale scaleImage, ScalingImageView cardImage, AppCompatImageView iconView, AppCompatTextView titleText) {
        super(bindingComponent, root, layoutId);
        this.scaleImage = scaleImage;
        this.cardImage = cardImage;
        this.iconView = iconView;
        this.titleText = titleText;
    }

}
