/*
 * Binds a language row. mapBindings fills five slots: 0 with the root LinearLayout, and 1 to 4
 * through sViewsWithIds. The constructor hands four of them to the superclass. No variables are
 * bound, so executeBindings only clears the flags that markAllDirty set, after which
 * hasPendingBindings returns false.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingCheckbox;
import com.mystery.oracles.android.R;

public class SelectLanguageBindingImpl extends SelectLanguageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * Kept only to clear the root's tag; the superclass exposes no field for this view.
     */
    private final LinearLayout rootLayout;

    public SelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass out of table order: 2 (cbCheckbox) is the checkbox, 4
        // (line_speaker) the image, 1 (the parent id from the Material library's R) the container
        // and 3 (tvLanguageName) the text.
        super(bindingComponent, root, 0, (ScalingCheckbox)bindings[2], (AppCompatImageView)bindings[4], (LinearLayout)bindings[1], (AppCompatTextView)bindings[3]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    static {
        SelectLanguageBindingImpl.sViewsWithIds.put( com.google.android.material.R.id.parent, 1);
        SelectLanguageBindingImpl.sViewsWithIds.put( R.id.cbCheckbox, 2);
        SelectLanguageBindingImpl.sViewsWithIds.put( R.id.tvLanguageName, 3);
        SelectLanguageBindingImpl.sViewsWithIds.put( R.id.line_speaker, 4);
    }
}
