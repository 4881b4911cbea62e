/*
 * Binds the placeholder item, which has no variables to track. Construction locates the root
 * LinearLayout by its tag and the label by its id, clears the root's tag and marks the binding
 * dirty. The pass that follows only resets the flag, so the label's text and looks stay as
 * inflated by this binding.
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

public class NoDeckItemBindingImpl extends AbstractNoDeckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout linearLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvTitle is found by resource id and not by a binding tag; this entry tells mapBindings
        // to place it in slot 1, which the constructor hands to labelText.
        sViewsWithIds.put(R.id.tvTitle, 1);
    }

    public NoDeckItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Two slots: slot 0 is the root and slot 1 is the tvTitle label.
        this(component, root, ViewDataBinding.mapBindings(
            component, root, 2,
            sIncludes, sViewsWithIds));
    }

    private NoDeckItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root,
        @NonNull Object[] bindings) {
        super(component, root, 0,
            (AppCompatTextView) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the label was found by id, so its tag is left alone.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 1 is the only flag value used; hasPendingBindings reports true until executeBindings
            // clears it.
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
            // Clearing the flag is all a pass does here, since nothing in this layout depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
}
