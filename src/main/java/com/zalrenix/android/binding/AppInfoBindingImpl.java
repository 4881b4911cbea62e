/*
 * Binds an app-info row. The constructor asks mapBindings for three view slots: slot 0 holds the
 * root, and slots 1 and 2 are filled through the ids in sViewsWithIds. It then hands all three to
 * the superclass. No variables are bound, so executeBindings only clears the dirty flags and
 * onFieldChange never reports a change.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingLinearLayout;
import com.mystery.oracles.android.R;

public class AppInfoBindingImpl extends ItemAppBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots: ivIcon goes to 1 and tvAppName to 2, while slot 0 is the
     * root that mapBindings finds by itself.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public AppInfoBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, AppInfoBindingImpl.sIncludes, AppInfoBindingImpl.sViewsWithIds));
    }

    private AppInfoBindingImpl(DataBindingComponent component, View root, Object[] array) {
        super(component, root, 0, (ScalingLinearLayout)array[0], (ImageAutoScale)array[1], (AppCompatTextView)array[2]);
        // -1 marks every flag dirty until markAllDirty below narrows it to 1 and schedules the
        // first rebind.
        mDirtyFlags = -1L;
        rootLayout.setTag((Object)null);
        setRootTag((View)root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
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

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivIcon, 1);
        AppInfoBindingImpl.sViewsWithIds.put(R.id.tvAppName, 2);
    }
}
