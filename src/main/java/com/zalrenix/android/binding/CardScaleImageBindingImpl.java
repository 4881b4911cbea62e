/*
 * Binds a gallery item whose only mapped view is a CardScaleImageView. mapBindings is asked for
 * one slot with no id table, so slot 0 is the root found through its tag, and the constructor
 * clears that tag before setRootTag. No variables are bound, so executeBindings just resets the
 * dirty flags.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.CardScaleImageView;

public class CardScaleImageBindingImpl extends ItemGalleryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts fully dirty; markAllDirty in the constructor replaces -1 with 1 and requests the
     * first rebind.
     */
    private long mDirtyFlags = -1L;

    public CardScaleImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CardScaleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardScaleImageView)bindings[0]);
        this.ivCard.setTag((Object)null);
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
        // Returns false for every change, because no observable fields are registered and the
        // local field count passed to super is 0.
        return false ;
    }
}
