/*
 * Concrete binding for a title row with a LinearLayout root, which supplies its one id-bound text
 * view to PickSignificatorTitleBinding. The constructor resolves two slots and queues a rebind.
 * Nothing is bound, so executeBindings just clears the dirty bit, and hasPendingBindings then
 * reports false.
 */
package com.zalrenix.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public class ItemTitleBinding extends PickSignificatorTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvTitle takes slot 1. Slot 0 is the root, reached through its tag.
        sViewsWithIds.put(R.id.tvTitle, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the array length, covering the root and tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x1 before the rebind is queued.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
