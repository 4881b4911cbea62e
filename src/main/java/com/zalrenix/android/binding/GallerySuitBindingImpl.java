/*
 * Binds a suit item. mapBindings fills three slots: the root container at 0, and the suit image
 * and name at 1 and 2 through sViewsWithIds. The constructor hands them to the superclass. No data
 * is bound, so executeBindings only resets the dirty flags that markAllDirty set.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public class GallerySuitBindingImpl extends GallerySuitBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    public GallerySuitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, GallerySuitBindingImpl.sIncludes, GallerySuitBindingImpl.sViewsWithIds));
    }

    private GallerySuitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout from slot 0 becomes the container field, so its tag is cleared
        // through that field below.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (LinearLayout)bindings[0], (AppCompatTextView)bindings[2]);
        mDirtyFlags = -1L;
        container.setTag((Object)null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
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
        // No observable fields are registered (the count passed to super is 0), so there is never
        // a change to report.
        return false ;
    }

    static {
        GallerySuitBindingImpl.sViewsWithIds.put( R.id.ivSuit, 1);
        GallerySuitBindingImpl.sViewsWithIds.put( R.id.tvSuitName, 2);
    }
}
