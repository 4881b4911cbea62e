/*
 * Declares the base binding for the "no deck" placeholder item. It exposes only the label text
 * view and has no bindable variable. inflate builds it from
 * item_pick_significator_special_deck_none_deck through the data binding inflater and casts the
 * result to this type.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public abstract class AbstractNoDeckItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView labelText;

    protected AbstractNoDeckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The label is stored as it is; no binding pass in NoDeckItemBindingImpl sets its text or
        // visibility.
        this.labelText = labelText;
    }

    @NonNull
    public static AbstractNoDeckItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractNoDeckItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AbstractNoDeckItemBinding) inflateInternal(inflater, R.layout.item_pick_significator_special_deck_none_deck, root, attachToRoot, component);
    }
}
