/*
 * Concrete item_deck binding that binds no variables and only moves the layout's views into the
 * DeckItemBinding fields. dirtyFlags runs from -1 at construction, to 0x1 in markDirty, to 0 after
 * the one executeBindings pass, which changes no view. hasPendingBindings therefore reports true
 * only while that first pass is outstanding.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.zalrenix.android.ui.customViews.VerticalProgressBar;
import com.mystery.oracles.android.R;

public class DeckItemBindingImpl extends DeckItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Ids take indices 1 to 6, and index 0 is reserved for the root, hence the length 7 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_deck, 1);
        sViewsWithIds.put(R.id.iv_bg_comming_soon, 2);
        sViewsWithIds.put(R.id.iv_new, 3);
        sViewsWithIds.put(R.id.iv_deck_sale_off, 4);
        sViewsWithIds.put(R.id.iv_comming_soon, 5);
        sViewsWithIds.put(R.id.vertical_progress_bar, 6);
    }

    private long dirtyFlags = -1;

    public DeckItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; the only effect is to mark the binding as up to
        // date.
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

    private DeckItemBindingImpl(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // Index to field: 0 rootLayout, 2 (iv_bg_comming_soon) imageView, 5 (iv_comming_soon)
        // imageOne, 1 (iv_deck) imageTwo, 4 (iv_deck_sale_off) imageThree, 3 (iv_new) lockIcon, 6
        // progressBar.
        super(bindingComponent, view, 0
                , (ScalingRelativeLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (ImageAutoScale) bindings[5]
                , (ImageAutoScale) bindings[1]
                , (ImageAutoScale) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (VerticalProgressBar) bindings[6]);
        // Clears the root's mapping tag, then setRootTag records this binding on the root view.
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
