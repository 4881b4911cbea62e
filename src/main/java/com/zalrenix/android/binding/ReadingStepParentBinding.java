/*
 * Exposes the image, title and subtitle views of the item_reading_step_parent layout, and holds
 * the ReadingStep that subclasses bind through setStep. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the four-argument form. That form inflates
 * the layout through ViewDataBinding.inflateInternal.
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

import com.zalrenix.android.ui.home.readingsteps.ReadingStep;
import com.mystery.oracles.android.R;

public abstract class ReadingStepParentBinding extends ViewDataBinding {
    /**
     * Null until setStep runs; ReadingStepBindingImpl treats null as no title and a hidden icon on
     * the next rebind.
     */
    protected ReadingStep mStep;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    protected ReadingStepParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setStep(@Nullable ReadingStep step);

    @NonNull
    public static ReadingStepParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingStepParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The result type is inferred from the declared return type; attachToRoot decides whether
        // the view joins root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_reading_step_parent, root, attachToRoot, component);
    }
}
