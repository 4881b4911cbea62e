/*
 * Inflates item_gallery through data binding and offers the card image as a typed, non-null field
 * that the subclass constructor assigns.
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
 * Base binding for item_gallery. It exposes only the card image as ivCard: the same shape as the
 * fan-of-cards item, but for a different layout.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {

    @NonNull
    public final CardScaleImageView ivCard;

    /**
     * Stores the image passed in by the subclass. The field is final, so a binding keeps referring
     * to the same view.
     */
    protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardScaleImageView ivCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCard = ivCard;
    }

    /**
     * Supplies DataBindingUtil's default component and defers to the deprecated overload.
     */
    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the component and the item_gallery layout to inflateInternal. With attachToRoot
     * true, the views are added to root.
     */
    @NonNull
    @Deprecated
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
    }
}
