/*
 * Abstract binding for the item_deck layout that exposes seven views, including the root
 * ScalingRelativeLayout, as final fields and binds no data. The static inflate methods pass
 * R.layout.item_deck to ViewDataBinding.inflateInternal, which returns whichever binding subclass
 * the data binding mapper creates for that layout. That subclass supplies the views through the
 * constructor.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.zalrenix.android.ui.customViews.VerticalProgressBar;
import com.mystery.oracles.android.R;

public abstract class DeckItemBinding extends ViewDataBinding {
    public final ScalingRelativeLayout rootLayout;

    public final AppCompatImageView imageView;

    public final ImageAutoScale imageOne;

    public final ImageAutoScale imageTwo;

    public final ImageAutoScale imageThree;

    public final AppCompatImageView lockIcon;

    public final VerticalProgressBar progressBar;

    /**
     * Arguments are stored in order, and several share the type ImageAutoScale or
     * AppCompatImageView. A subclass that passes two of them in swapped positions would still
     * compile, so each view must go to its matching position.
     */
    protected DeckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScalingRelativeLayout rootLayout, AppCompatImageView imageView,
            ImageAutoScale imageOne, ImageAutoScale imageTwo, ImageAutoScale imageThree,
            AppCompatImageView lockIcon, VerticalProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.lockIcon = lockIcon;
        this.progressBar = progressBar;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent as the component argument of the four-argument
     * overload.
     */
    public static DeckItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeckItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_deck, parent, attachToParent, component);
    }
}
