/*
 * Inflates item_fan_of_cards through data binding and returns a binding whose ivCard field the
 * subclass constructor has already set.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.CardScaleImageView;
import com.mystery.oracles.android.R;

/**
 * Base binding for item_fan_of_cards. Its only id'd view is the card image, exposed as ivCard.
 */
public abstract class ItemFanOfCardsBinding extends ViewDataBinding {

    @NonNull
    public final CardScaleImageView ivCard;

    /**
     * _localFieldCount is forwarded unchanged, and the card image is stored once in a final field.
     */
    protected ItemFanOfCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardScaleImageView ivCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCard = ivCard;
    }

    /**
     * Fills in the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static ItemFanOfCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component and the item_fan_of_cards layout to inflateInternal. root may be
     * null.
     */
    @NonNull
    @Deprecated
    public static ItemFanOfCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_fan_of_cards, root, attachToRoot, component);
    }
}
