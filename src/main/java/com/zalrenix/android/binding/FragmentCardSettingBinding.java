/*
 * Holds typed references to the views of the fragment_card_setting layout and inflates that layout
 * through the data-binding base class. Callers use one of the static inflate methods. The
 * three-argument one fills in the default binding component and hands off to the four-argument
 * one, which inflates the layout and returns the binding for it. A subclass supplies every view
 * through the protected constructor, so each public field is set before any caller can read it. No
 * variable or setter is declared here, so the type offers only direct view access.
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

import com.zalrenix.android.ui.customViews.MySwitch;
import com.mystery.oracles.android.R;

/**
 * Abstract so that a concrete subclass decides which inflated view fills which field; this class
 * only stores what it is handed and offers the inflate entry points.
 */
public abstract class FragmentCardSettingBinding extends ViewDataBinding {

    /**
     * The fields are final and non-null, so once inflation returns they can be read without null
     * checks and are never reassigned for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView drawDivider;

    @NonNull
    public final AppCompatImageView whichCardDivider;

    /**
     * The switch fields are typed as the app's MySwitch, so a subclass must pass views of exactly
     * that class or its cast fails while the binding is being built.
     */
    @NonNull
    public final MySwitch adviceCardSwitch;

    @NonNull
    public final MySwitch drawCardsFaceUpSwitch;

    @NonNull
    public final MySwitch jumpCardSwitch;

    @NonNull
    public final MySwitch reversedCardSwitch;

    @NonNull
    public final MySwitch useMajorsOnlySwitch;

    /**
     * Labels, action labels and titles all share the AppCompatTextView type, so only the field
     * name tells them apart; nothing in the type system stops two of them being swapped.
     */
    @NonNull
    public final AppCompatTextView adviceCardLabel;

    @NonNull
    public final AppCompatTextView drawCardsFaceUpLabel;

    @NonNull
    public final AppCompatTextView drawFromLabel;

    @NonNull
    public final AppCompatTextView fullScreenCardsShowLabel;

    @NonNull
    public final AppCompatTextView fullScreenCardsShowActionLabel;

    @NonNull
    public final AppCompatTextView jumpCardLabel;

    @NonNull
    public final AppCompatTextView reversedCardLabel;

    @NonNull
    public final AppCompatTextView significatorLabel;

    @NonNull
    public final AppCompatTextView significatorActionLabel;

    @NonNull
    public final AppCompatTextView significatorDeckNameLabel;

    @NonNull
    public final AppCompatTextView booksAndMeaningsTitle;

    @NonNull
    public final AppCompatTextView drawTitle;

    @NonNull
    public final AppCompatTextView drawFromTitle;

    @NonNull
    public final AppCompatTextView fullScreenCardsShowTitle;

    @NonNull
    public final AppCompatTextView significatorTitle;

    @NonNull
    public final AppCompatTextView useMajorsOnlyLabel;

    @NonNull
    public final AppCompatTextView whichCardLabel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The view
     * arguments are stored in declaration order, and a mix-up between two views of the same type
     * would still compile but bind the wrong view.
     */
    protected FragmentCardSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatImageView drawDivider, AppCompatImageView whichCardDivider, MySwitch adviceCardSwitch, MySwitch drawCardsFaceUpSwitch, MySwitch jumpCardSwitch, MySwitch reversedCardSwitch, MySwitch useMajorsOnlySwitch, AppCompatTextView adviceCardLabel, AppCompatTextView drawCardsFaceUpLabel, AppCompatTextView drawFromLabel, AppCompatTextView fullScreenCardsShowLabel, AppCompatTextView fullScreenCardsShowActionLabel, AppCompatTextView jumpCardLabel, AppCompatTextView reversedCardLabel, AppCompatTextView significatorLabel, AppCompatTextView significatorActionLabel, AppCompatTextView significatorDeckNameLabel, AppCompatTextView booksAndMeaningsTitle, AppCompatTextView drawTitle, AppCompatTextView drawFromTitle, AppCompatTextView fullScreenCardsShowTitle, AppCompatTextView significatorTitle, AppCompatTextView useMajorsOnlyLabel, AppCompatTextView whichCardLabel) {
        // The base constructor runs first and records the component and root before any field here
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawDivider = drawDivider;
        this.whichCardDivider = whichCardDivider;
        this.adviceCardSwitch = adviceCardSwitch;
        this.drawCardsFaceUpSwitch = drawCardsFaceUpSwitch;
        this.jumpCardSwitch = jumpCardSwitch;
        this.reversedCardSwitch = reversedCardSwitch;
        this.useMajorsOnlySwitch = useMajorsOnlySwitch;
        this.adviceCardLabel = adviceCardLabel;
        this.drawCardsFaceUpLabel = drawCardsFaceUpLabel;
        this.drawFromLabel = drawFromLabel;
        this.fullScreenCardsShowLabel = fullScreenCardsShowLabel;
        this.fullScreenCardsShowActionLabel = fullScreenCardsShowActionLabel;
        this.jumpCardLabel = jumpCardLabel;
        this.reversedCardLabel = reversedCardLabel;
        this.significatorLabel = significatorLabel;
        this.significatorActionLabel = significatorActionLabel;
        this.significatorDeckNameLabel = significatorDeckNameLabel;
        this.booksAndMeaningsTitle = booksAndMeaningsTitle;
        this.drawTitle = drawTitle;
        this.drawFromTitle = drawFromTitle;
        this.fullScreenCardsShowTitle = fullScreenCardsShowTitle;
        this.significatorTitle = significatorTitle;
        this.useMajorsOnlyLabel = useMajorsOnlyLabel;
        this.whichCardLabel = whichCardLabel;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null when the app has set none. root
     * may be null; with attachToRoot true the new views are added to root, otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentCardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component, which is passed unchanged to inflateInternal
     * together with the fragment_card_setting layout.
     */
    @NonNull
    @Deprecated
    public static FragmentCardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through data binding, so the object returned is the binding
        // created for this layout, cast to this type.
        return inflateInternal(inflater, R.layout.fragment_card_setting, root, attachToRoot, component);
    }
}
