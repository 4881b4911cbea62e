/*
 * Declares the base binding for a layout with one auto-scaling image view, plus a bindable
 * DeckFireStore variable. Callers get an instance through inflate, which inflates
 * item_deck_firestore and casts the result. A concrete subclass implements setDeck and decides how
 * the image reacts to the deck.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.firebase.model.DeckFireStore;
import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.mystery.oracles.android.R;

public abstract class AbstractDeckFireStoreItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageAutoScale autoScaleImage;
    @Bindable
    protected DeckFireStore deck;

    protected AbstractDeckFireStoreItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageAutoScale autoScaleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoScaleImage = autoScaleImage;
    }

    public abstract void setDeck(@Nullable DeckFireStore deck);

    public DeckFireStore getDeck() {
        return deck;
    }

    @NonNull
    public static AbstractDeckFireStoreItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default binding component to the four-argument overload, so both
        // overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractDeckFireStoreItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AbstractDeckFireStoreItemBinding) inflateInternal(inflater, R.layout.item_deck_firestore, root, attachToRoot, component);
    }
}
