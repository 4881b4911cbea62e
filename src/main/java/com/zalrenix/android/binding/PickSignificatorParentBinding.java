/*
 * Abstract binding for item_pick_significator_parent_special_deck that exposes a RecyclerView and
 * a ScalingTextView title as final fields and binds no data. Instances come from the static
 * inflate methods, which hand the layout id to ViewDataBinding.inflateInternal, and the subclass
 * constructor supplies both views.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrenix.android.ui.customViews.ScalingTextView;
import com.mystery.oracles.android.R;

public abstract class PickSignificatorParentBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    public final ScalingTextView deckTitle;

    protected PickSignificatorParentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recycler, ScalingTextView deckTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.deckTitle = deckTitle;
    }

    /**
     * Uses the default component from DataBindingUtil and forwards to the four-argument overload.
     */
    public static PickSignificatorParentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickSignificatorParentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pick_significator_parent_special_deck, parent, attachToParent, component);
    }
}
