/*
 * Declares the base binding for the item_qna layout, exposing the answer and question text views
 * as public final fields. The static inflate methods build the binding registered for that layout
 * through ViewDataBinding.inflateInternal.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public abstract class ItemQnaBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView tvAnswer;
    public final androidx.appcompat.widget.AppCompatTextView tvQuestion;

    protected ItemQnaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvAnswer
        , androidx.appcompat.widget.AppCompatTextView tvQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }
    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    public static ItemQnaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQnaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.item_qna and casts the binding found for that layout to this type.
        return ViewDataBinding.<ItemQnaBinding>inflateInternal(inflater, R.layout.item_qna, root, attachToRoot, bindingComponent);
    }
}
