/*
 * Declares the base binding for the home screen: a final, typed reference to each view of the
 * layout plus a bindable HomeViewModel. HomeBindingImpl fills these references from the views it
 * finds in the inflated layout. Its setViewModel stores the model here and schedules a rebind.
 * That rebind pushes the model's observable strings and booleans into the text views and
 * visibilities exposed by this class.
 */
package com.zalrenix.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.home.HomeViewModel;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout expandedContainer;
    @NonNull
    public final Group groupReading;
    @NonNull
    public final Group groupReadingToolbar;
    @NonNull
    public final FragmentContainerView homeFragment;
    @NonNull
    public final ScalingImageView ivBackContainer;
    @NonNull
    public final AppCompatImageView ivBgBlur;
    @NonNull
    public final AppCompatImageView ivBgDeckTitle;
    @NonNull
    public final AppCompatImageView ivBgHoliday;
    @NonNull
    public final AppCompatImageView ivBgReading;
    @NonNull
    public final AppCompatImageView ivBgScreenCoverRoot;
    @NonNull
    public final AppCompatImageView ivBgScreenRoot;
    @NonNull
    public final AppCompatImageView ivExpandedCard;
    @NonNull
    public final ScalingImageView ivHelpContainer;
    @NonNull
    public final ScalingImageView ivReadingMultiLanguage;
    /**
     * In HomeBindingImpl this bar's visibility follows the model's isSpreadDetailVisible, shared
     * with the category text and the spread detail view.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout readingContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView separateCountdownHour;
    @NonNull
    public final AppCompatImageView separateCountdownMinute;
    /**
     * HomeBindingImpl writes the model's timerHours here. secondaryText receives deckTitle,
     * tertiaryText timerMinutes, quaternaryText timerSeconds and mainText spreadSubtitle, so the
     * ordinal names say nothing about which value each view shows.
     */
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    @NonNull
    public final AppCompatTextView quaternaryText;
    @NonNull
    public final AppCompatTextView mainText;
    /**
     * HomeBindingImpl reads this model's observable fields on each binding pass. While it is null,
     * every text that pass binds gets null and every visibility it binds falls back to GONE.
     */
    @Bindable
    protected HomeViewModel viewModel;

    /**
     * The parameter order must match the order in which HomeBindingImpl pulls views out of its
     * bindings array. Swapping two parameters of the same type would still compile but would wire
     * the wrong view to a field.
     */
    protected AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout expandedContainer, Group groupReading, Group groupReadingToolbar,
        FragmentContainerView homeFragment, ScalingImageView ivBackContainer,
        AppCompatImageView ivBgBlur, AppCompatImageView ivBgDeckTitle,
        AppCompatImageView ivBgHoliday, AppCompatImageView ivBgReading,
        AppCompatImageView ivBgScreenCoverRoot, AppCompatImageView ivBgScreenRoot,
        AppCompatImageView ivExpandedCard, ScalingImageView ivHelpContainer,
        ScalingImageView ivReadingMultiLanguage, ProgressBar progressBar,
        FrameLayout readingContainer, ConstraintLayout rootLayout,
        AppCompatImageView separateCountdownHour, AppCompatImageView separateCountdownMinute,
        AppCompatTextView primaryText, AppCompatTextView secondaryText,
        AppCompatTextView tertiaryText, AppCompatTextView quaternaryText,
        AppCompatTextView mainText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandedContainer = expandedContainer;
        this.groupReading = groupReading;
        this.groupReadingToolbar = groupReadingToolbar;
        this.homeFragment = homeFragment;
        this.ivBackContainer = ivBackContainer;
        this.ivBgBlur = ivBgBlur;
        this.ivBgDeckTitle = ivBgDeckTitle;
        this.ivBgHoliday = ivBgHoliday;
        this.ivBgReading = ivBgReading;
        this.ivBgScreenCoverRoot = ivBgScreenCoverRoot;
        this.ivBgScreenRoot = ivBgScreenRoot;
        this.ivExpandedCard = ivExpandedCard;
        this.ivHelpContainer = ivHelpContainer;
        this.ivReadingMultiLanguage = ivReadingMultiLanguage;
        this.progressBar = progressBar;
        this.readingContainer = readingContainer;
        this.rootLayout = rootLayout;
        this.separateCountdownHour = separateCountdownHour;
        this.separateCountdownMinute = separateCountdownMinute;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.mainText = mainText;
    }

    /**
     * HomeBindingImpl implements this: it stores the model, marks every model-dependent view dirty
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
