/*
 * Exposes the five views of the item_get_list_of_card layout and inflates it. The three-argument
 * inflate supplies DataBindingUtil's default component and delegates to the four-argument form,
 * which calls ViewDataBinding.inflateInternal with that layout. Subclasses supply the resolved
 * views through the constructor.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.mystery.oracles.android.R;

public abstract class CardListItemBinding extends ViewDataBinding {
    @NonNull
    public final ScalingImageView image;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final AppCompatTextView text3;
    protected CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ScalingImageView image, AppCompatImageView icon, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps any component set globally through DataBindingUtil
        // in effect for callers that don't pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result type is inferred from this method's return type, and attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_get_list_of_card, root, attachToRoot, component);
    }
}
