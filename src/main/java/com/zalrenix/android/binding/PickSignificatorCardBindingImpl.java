/*
 * Concrete item_pick_significator_card binding that takes a three-slot array from mapBindings,
 * with the LinearLayout root at index 0 and ivCard and tvCardName at 1 and 2. No variables are
 * bound, so executeBindings only clears dirtyFlags. The flags start at -1, become 0x1 in markDirty
 * and reach 0 after the first pass, and hasPendingBindings is true until then.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScaleWidthPerHeight;
import com.mystery.oracles.android.R;

public class PickSignificatorCardBindingImpl extends PickSignificatorCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCard, 1);
        sViewsWithIds.put(R.id.tvCardName, 2);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public PickSignificatorCardBindingImpl(DataBindingComponent bindingComponent,
            View view) {
        // Length 3 covers the root plus the two ids registered above.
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private PickSignificatorCardBindingImpl(DataBindingComponent bindingComponent,
            View view, Object[] bindings) {
        // bindings[1] becomes ivCard and bindings[2] becomes cardName. The casts must match
        // these view types.
        super(bindingComponent, view, 0
                , (ImageAutoScaleWidthPerHeight) bindings[1]
                , (AppCompatTextView) bindings[2]);
        // The root is kept only here; clearing its tag and then calling setRootTag leaves this
        // binding attached to the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
