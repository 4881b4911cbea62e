/*
 * Binds the title-and-description item layout. mapBindings fills three slots (root at 0, tvTitle
 * at 1, tvDesciption at 2), the views go up to the ItemQnaBinding constructor, and a single dirty
 * bit is set and then cleared. No expressions are bound, so a rebind leaves the views unchanged.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public class ItemTitleDescriptionBinding extends ItemQnaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvDesciption, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyBits = -1L;

    public ItemTitleDescriptionBinding(DataBindingComponent component, @NonNull View root) {
        // 3 slots is the highest mapped index, 2, plus the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIds));
    }

    private ItemTitleDescriptionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 (tvDesciption) is passed first and slot 1 (tvTitle) second. Both are
        // AppCompatTextView, so swapping them would still compile.
        super(component, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Sets the single bit and queues a rebind; executeBindings only clears it.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No value is observed, so every change event is ignored.
        return false;
    }
}
