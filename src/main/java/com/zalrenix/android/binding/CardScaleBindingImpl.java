/*
 * Binds the card image layout, whose one view is a CardScaleImageView; there are no variables or
 * observable fields to track. Construction locates that view, clears its binding tag and marks the
 * binding dirty. The rebind that follows only resets the dirty flag, so binding passes never
 * change the view.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.CardScaleImageView;

public class CardScaleBindingImpl extends CardImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public CardScaleBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Asks mapBindings for one slot; since sIncludes and sViewsWithIds are null, slot 0 is the
        // CardScaleImageView itself.
        this(component, root, ViewDataBinding.mapBindings(
            component, root, 1,
            sIncludes, sViewsWithIds));
    }

    private CardScaleBindingImpl(@NonNull DataBindingComponent component, @NonNull View root,
        @NonNull Object[] bindings) {
        super(component, root, 0,
            (CardScaleImageView) bindings[0]
        );
        // Clearing the tag that mapBindings used to find the view leaves the view's tag free.
        this.cardImage.setTag(null);
        setRootTag(root);
        markDirtyAll();
    }

    public void markDirtyAll() {
        synchronized (this) {
            // 1 is the only flag value this binding uses; hasPendingBindings reports true until
            // executeBindings resets the flag to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
