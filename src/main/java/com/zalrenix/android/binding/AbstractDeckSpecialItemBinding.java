/*
 * Declares the base binding for the special-deck item layout. It keeps final references to the
 * item's image, switch, ad-prompt text, value text and vertical progress bar, plus a bindable Deck
 * entity. Instances come from inflate, which inflates item_deck_special and casts the result. A
 * subclass implements setEntity and decides how the entity reaches these views.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.MySwitch;
import com.zalrenix.android.ui.customViews.ScalingAutoScaleTextView;
import com.zalrenix.android.ui.customViews.VerticalProgressBar;
import com.zalrenix.base.entity.Deck;
import com.mystery.oracles.android.R;

public abstract class AbstractDeckSpecialItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageAutoScale autoScaleImage;
    @NonNull
    public final MySwitch switchToggle;
    @NonNull
    public final ScalingAutoScaleTextView tvWatchVideoAd;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final VerticalProgressBar verticalProgressBar;
    @Bindable
    protected Deck entity;

    protected AbstractDeckSpecialItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageAutoScale autoScaleImage, MySwitch switchToggle,
        ScalingAutoScaleTextView tvWatchVideoAd, AppCompatTextView valueText,
        VerticalProgressBar verticalProgressBar) {
        // The concrete binding passes in views it has already located in the inflated layout. Each
        // is stored once in a final field, so later code always sees the same instances for the
        // life of this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoScaleImage = autoScaleImage;
        this.switchToggle = switchToggle;
        this.tvWatchVideoAd = tvWatchVideoAd;
        this.valueText = valueText;
        this.verticalProgressBar = verticalProgressBar;
    }

    public abstract void setEntity(@Nullable Deck entity);

    public Deck getEntity() {
        return entity;
    }

    @NonNull
    public static AbstractDeckSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one; the deprecated
        // overload below does the actual inflation and cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractDeckSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AbstractDeckSpecialItemBinding) inflateInternal(inflater, R.layout.item_deck_special, root, attachToRoot, component);
    }
}
