/*
 * Exposes the image, container and text views of the item_gallery_suit layout and inflates it. The
 * three-argument inflate supplies DataBindingUtil's default component and forwards to the
 * four-argument form. That form hands the layout id to ViewDataBinding.inflateInternal and casts
 * the result. Subclasses pass the resolved views to the constructor, which stores them in final
 * fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public abstract class GallerySuitBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView textView;

    protected GallerySuitBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, LinearLayout container, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }

    @NonNull
    public static GallerySuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GallerySuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null, as
        // its annotation allows.
        return (GallerySuitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_suit, root, attachToRoot, component);
    }
}
