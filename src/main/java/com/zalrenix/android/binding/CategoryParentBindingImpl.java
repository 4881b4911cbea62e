/*
 * Binds a category row. mapBindings fills three slots: 0 with the root LinearLayout, and 1 and 2
 * through sViewsWithIds. The constructor passes them to the superclass in the order it expects,
 * with the RecyclerView first. Nothing is bound to data, so executeBindings only clears the dirty
 * flags, after which hasPendingBindings returns false.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrenix.android.ui.customViews.ScalingTextView;
import com.mystery.oracles.android.R;

public class CategoryParentBindingImpl extends CategoryParentBinding {//item category parent
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until markAllDirty in the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tvCategoryName, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public CategoryParentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private CategoryParentBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot 2 is the RecyclerView and slot 1 the title, the reverse of the table order;
        // swapping the indices breaks the casts.
        super(component, view, 0, (RecyclerView)objects[2], (ScalingTextView)objects[1]);

        (this.rootLayout = (LinearLayout)objects[0]).setTag((Object)null);
        setRootTag((View)view);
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
            mDirtyFlags = 0L ;
        }
    }
}
