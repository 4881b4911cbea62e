/*
 * Exposes the checkbox, image and name text of the item_category_deck_edit layout, and holds the
 * Deck that a subclass binds through setDeck. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the four-argument form. That form inflates
 * the layout through ViewDataBinding.inflateInternal and casts the result.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingCheckbox;
import com.zalrenix.base.entity.Deck;
import com.mystery.oracles.android.R;

public abstract class DeckEditBinding extends ViewDataBinding {
    public final ScalingCheckbox checkbox;
    public final ImageAutoScale image;
    /**
     * Written by setDeck in DeckEditBindingImpl and read when bindings run; it is null until a
     * deck is set.
     */
    protected Deck deck;
    public final AppCompatTextView nameText;

    protected DeckEditBinding(Object bindingComponent, View root, int layoutId, ScalingCheckbox checkbox, ImageAutoScale image, AppCompatTextView nameText) {
        super(bindingComponent, root, layoutId);
        this.checkbox = checkbox;
        this.image = image;
        this.nameText = nameText;
    }

    public static DeckEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeckEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DeckEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_deck_edit, root, attachToRoot, bindingComponent);
    }

    public abstract void setDeck(Deck deck);
}
