/*
 * Exposes the RecyclerView and title text of the item_category_parent layout and inflates it. The
 * three-argument inflate fills in DataBindingUtil's default component and forwards to the
 * four-argument form. That form hands the layout id to ViewDataBinding.inflateInternal and casts
 * the result.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrenix.android.ui.customViews.ScalingTextView;
import com.mystery.oracles.android.R;

public abstract class CategoryParentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScalingTextView titleText;

    protected CategoryParentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ScalingTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static CategoryParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding produced for item_category_parent is a
        // CategoryParentBinding; attachToRoot decides whether the new view joins root.
        return (CategoryParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_parent, root, attachToRoot, component);
    }
}
