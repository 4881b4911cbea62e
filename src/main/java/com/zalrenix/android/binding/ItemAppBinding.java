/*
 * Gives typed access to the three id'd views of the item_app layout (a scaling root, an
 * auto-scaling image and a text view) and inflates that layout through data binding. No variable
 * or setter is declared, so callers fill the views directly after inflating.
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

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingLinearLayout;
import com.mystery.oracles.android.R;

public abstract class ItemAppBinding extends ViewDataBinding {

    @NonNull
    public final ScalingLinearLayout rootLayout;

    @NonNull
    public final ImageAutoScale scaleImage;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The subclass passes the views already cast to these types, so a view of another class in the
     * layout would fail at that cast rather than here.
     */
    protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ScalingLinearLayout rootLayout, ImageAutoScale scaleImage, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scaleImage = scaleImage;
        this.textView = textView;
    }

    /**
     * Uses the default binding component. root may be null, and attachToRoot decides whether the
     * new views are added to it.
     */
    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that hands the component and the item_app layout to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
    }
}
