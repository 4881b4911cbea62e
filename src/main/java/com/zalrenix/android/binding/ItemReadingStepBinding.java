/*
 * Describes the item_reading_step binding: four view references plus a ReadingStep variable, with
 * inflation through data binding. The subclass sets the views in the protected constructor and
 * implements setReadingStep, which keeps the step in the protected field and refreshes the bound
 * title.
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

public abstract class ItemReadingStepBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView expandedIcon;

    @NonNull
    public final AppCompatImageView spreedIcon;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Null until setReadingStep is called; the concrete binding reads it when it rebinds.
     */
    protected ReadingStep readingStep;

    protected ItemReadingStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView expandedIcon, AppCompatImageView spreedIcon, AppCompatTextView description, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandedIcon = expandedIcon;
        this.spreedIcon = spreedIcon;
        this.description = description;
        this.title = title;
    }

    /**
     * Accepts null, in which case the concrete binding clears the title text.
     */
    public abstract void setReadingStep(@Nullable ReadingStep readingStep);

    /**
     * root may be null; the default binding component is filled in before delegating.
     */
    @NonNull
    public static ItemReadingStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the given component and the item_reading_step layout to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ItemReadingStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_reading_step, root, attachToRoot, component);
    }
}
