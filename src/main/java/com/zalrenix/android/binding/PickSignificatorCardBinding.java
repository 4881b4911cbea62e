/*
 * Abstract binding for item_pick_significator_card that holds a card image view and a card name
 * text view as final fields, with no bound variables. The static inflate methods go through
 * ViewDataBinding.inflateInternal with that layout id, and the concrete subclass fills both fields
 * from its mapped views.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScaleWidthPerHeight;
import com.mystery.oracles.android.R;

/**
 * Views of item_pick_significator_card. In the Impl, ivCard is ivCard and cardName is
 * tvCardName.
 */
public abstract class PickSignificatorCardBinding extends ViewDataBinding {
    public final ImageAutoScaleWidthPerHeight ivCard;

    public final AppCompatTextView cardName;

    protected PickSignificatorCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageAutoScaleWidthPerHeight ivCard,
            AppCompatTextView cardName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCard = ivCard;
        this.cardName = cardName;
    }

    /**
     * Two-argument form that supplies DataBindingUtil.getDefaultComponent to the deprecated
     * overload.
     */
    public static PickSignificatorCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickSignificatorCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pick_significator_card, parent, attachToParent, component);
    }
}
