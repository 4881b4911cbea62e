/*
 * Concrete binding for the special-deck parent layout with no bound variables. Its constructor
 * takes the three-slot array from mapBindings, passes recyclerView (index 2) as recycler and
 * tvDeckName (index 1) as deckTitle, keeps the LinearLayout root at index 0, and calls markDirty.
 * dirtyFlags moves from -1 to 0x1, then to 0 when executeBindings runs, which touches no view.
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

public class PickSignificatorParentBindingImpl extends PickSignificatorParentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDeckName, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public PickSignificatorParentBindingImpl(DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that markDirty and executeBindings use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private PickSignificatorParentBindingImpl(DataBindingComponent bindingComponent,
            View view, Object[] bindings) {
        // The arguments are passed as recycler then deckTitle, the reverse of their indices in the
        // array.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[2]
                , (ScalingTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
