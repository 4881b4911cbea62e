/*
 * Concrete binding for a device row with a LinearLayout root. The constructor resolves four slots,
 * passes the delete image and both text views to ItemDeviceBinding, and queues one rebind. It has
 * no variables and no observable fields, so executeBindings only clears the single dirty bit and
 * leaves the views as inflated.
 */
package com.zalrenix.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public class ItemDeviceDeleteBinding extends ItemDeviceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids fill slots 1 to 3. Slot 0 is the root, reached through its tag.
        sViewsWithIds.put(R.id.tvDevice, 1);
        sViewsWithIds.put(R.id.tvThisDevice, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemDeviceDeleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable field slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.zalrenix.android.ui.customViews.ImageAutoScale) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the one bit this layout uses.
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
        // Nothing is bound here. Clearing the bit is what makes hasPendingBindings return false
        // afterwards.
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
