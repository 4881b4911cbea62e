/*
 * Declares the base binding for the item_pick_significator_title layout, holding its title text
 * view as a public final field. The static inflate methods build the binding registered for that
 * layout and cast it to this type.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public abstract class PickSignificatorTitleBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    protected PickSignificatorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    public static PickSignificatorTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PickSignificatorTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<PickSignificatorTitleBinding>inflateInternal(inflater, R.layout.item_pick_significator_title, root, attachToRoot, bindingComponent);
    }
}
