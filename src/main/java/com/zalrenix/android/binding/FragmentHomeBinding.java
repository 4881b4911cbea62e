/*
 * Exposes the views of the fragment_home layout plus a HomeViewModel variable, and inflates that
 * layout through data binding. The subclass supplies every view through the protected constructor
 * and implements setViewModel, which stores into the protected viewModel field that getViewModel
 * reads. Callers inflate first and then assign the view model, from which the title text and the
 * premium banner's visibility are computed.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrenix.android.ui.customViews.ScalingFrameLayout;
import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.home.HomeViewModel;
import com.mystery.oracles.android.R;

/**
 * Abstract so that the concrete class owns the dirty-flag logic that reacts to the view model;
 * this class only holds references.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView avatarIcon;

    @NonNull
    public final ScalingImageView demonIcon;

    @NonNull
    public final AppCompatImageView footerFourIcon;

    @NonNull
    public final AppCompatImageView footerOneIcon;

    @NonNull
    public final AppCompatImageView footerThreeIcon;

    @NonNull
    public final AppCompatImageView footerTwoIcon;

    @NonNull
    public final AppCompatImageView homeAlarmIcon;

    @NonNull
    public final AppCompatImageView homeMultiLanguageIcon;

    @NonNull
    public final AppCompatImageView premiumIcon;

    /**
     * premiumBanner and titleText are the views whose state the concrete binding drives from the
     * view model. The other views are plain references that callers set up themselves.
     */
    @NonNull
    public final ScalingFrameLayout premiumBanner;

    @NonNull
    public final LinearLayout footerTabMenu;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Null until setViewModel is called. The concrete binding reads it on each rebind, so
     * replacing it has to go through setViewModel for the views to update.
     */
    protected HomeViewModel viewModel;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ViewPager2 viewPager, AppCompatImageView avatarIcon, ScalingImageView demonIcon, AppCompatImageView footerFourIcon, AppCompatImageView footerOneIcon, AppCompatImageView footerThreeIcon, AppCompatImageView footerTwoIcon, AppCompatImageView homeAlarmIcon, AppCompatImageView homeMultiLanguageIcon, AppCompatImageView premiumIcon, ScalingFrameLayout premiumBanner, LinearLayout footerTabMenu, ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.avatarIcon = avatarIcon;
        this.demonIcon = demonIcon;
        this.footerFourIcon = footerFourIcon;
        this.footerOneIcon = footerOneIcon;
        this.footerThreeIcon = footerThreeIcon;
        this.footerTwoIcon = footerTwoIcon;
        this.homeAlarmIcon = homeAlarmIcon;
        this.homeMultiLanguageIcon = homeMultiLanguageIcon;
        this.premiumIcon = premiumIcon;
        this.premiumBanner = premiumBanner;
        this.footerTabMenu = footerTabMenu;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Null is accepted. In the concrete binding a null model leaves the title empty and the
     * premium banner gone.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    /**
     * Returns the field as last set, or null before the first setViewModel call.
     */
    public HomeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * root may be null; when attachToRoot is true the inflated views are added to it. The default
     * binding component is filled in.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the explicit component straight to inflateInternal together with the fragment_home
     * layout.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
}
