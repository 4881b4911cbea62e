/*
 * Abstract data binding base that holds one view, cardImage, a CardScaleImageView that a subclass
 * constructor passes in and this class keeps as a final public field.
 */
package com.zalrenix.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.CardScaleImageView;

public abstract class CardImageBinding extends ViewDataBinding {
    public final CardScaleImageView cardImage;

    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardScaleImageView cardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
    }
}
