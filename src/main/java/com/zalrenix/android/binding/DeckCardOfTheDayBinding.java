/*
 * Abstract binding for the item_deck_card_of_the_day layout that exposes five inflated views as
 * final fields and keeps one bound Deck. Callers inflate through the static methods, which hand
 * the layout id to ViewDataBinding.inflateInternal, and then pass a Deck to setEntity. The
 * concrete subclass decides what that Deck changes on screen, and getEntity reads back whatever
 * was last stored in mEntity.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.MySwitch;
import com.zalrenix.android.ui.customViews.ScalingAutoScaleTextView;
import com.zalrenix.android.ui.customViews.VerticalProgressBar;
import com.zalrenix.base.entity.Deck;
import com.mystery.oracles.android.R;

/**
 * Views of item_deck_card_of_the_day plus the Deck whose id selects the card image. In the Impl,
 * tvWatchVideoAd is tvWatchVideoAd and label is txt_deck_title.
 */
public abstract class DeckCardOfTheDayBinding extends ViewDataBinding {
    public final ImageAutoScale image;

    public final MySwitch enableSwitch;

    public final ScalingAutoScaleTextView tvWatchVideoAd;

    public final AppCompatTextView label;

    public final VerticalProgressBar verticalProgressBar;

    /**
     * Written only by a subclass's setEntity; it stays null until the first call, and getEntity
     * returns it as is.
     */
    protected Deck mEntity;

    protected DeckCardOfTheDayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageAutoScale image, MySwitch enableSwitch,
            ScalingAutoScaleTextView tvWatchVideoAd, AppCompatTextView label,
            VerticalProgressBar verticalProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.enableSwitch = enableSwitch;
        this.tvWatchVideoAd = tvWatchVideoAd;
        this.label = label;
        this.verticalProgressBar = verticalProgressBar;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component. Following
     * LayoutInflater rules, with attachToParent false the parent only provides layout params.
     */
    public static DeckCardOfTheDayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeckCardOfTheDayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_deck_card_of_the_day, parent, attachToParent, component);
    }

    /**
     * Implementations store the Deck and schedule a rebind, so the change appears on screen only
     * after the bindings run.
     */
    public abstract void setEntity(Deck entity);

    public Deck getEntity() {
        return mEntity;
    }
}
