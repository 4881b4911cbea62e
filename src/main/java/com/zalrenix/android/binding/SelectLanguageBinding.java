/*
 * Exposes the checkbox, image, container and text views of the item_select_language layout. The
 * three-argument inflate supplies DataBindingUtil's default component and forwards to the
 * four-argument form, which inflates through ViewDataBinding.inflateInternal and casts the result.
 * The constructor stores the views passed by subclasses in final fields.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingCheckbox;
import com.mystery.oracles.android.R;

public abstract class SelectLanguageBinding extends ViewDataBinding {
    public final ScalingCheckbox checkbox;
    public final AppCompatImageView imageView;
    public final LinearLayout container;
    public final AppCompatTextView textView;
    protected SelectLanguageBinding(Object bindingComponent, View root, int layoutId, ScalingCheckbox checkbox, AppCompatImageView imageView, LinearLayout container, AppCompatTextView textView) {
        // The int is passed on as ViewDataBinding's third constructor argument, which
        // SelectLanguageBindingImpl sets to 0.
        super(bindingComponent, root, layoutId);
        this.checkbox = checkbox;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }

    public static SelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SelectLanguageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_language, root, attachToRoot, bindingComponent);
    }
}
