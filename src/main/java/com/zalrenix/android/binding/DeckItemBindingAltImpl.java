/*
 * Concrete item_deck binding with no bound variables: it maps the layout's views into the bindings
 * array and hands them to DeckItemBinding. dirtyFlags only tracks whether the initial pass has
 * run. It is -1 at construction, 0x1 after markDirty, and 0 once executeBindings runs, which
 * updates no view, so hasPendingBindings is true only until that first pass.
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

public class DeckItemBindingAltImpl extends DeckItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * The ids map to indices 1 to 6 and the root takes index 0, which gives the array length of 7
     * used in mapBindings.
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

    public DeckItemBindingAltImpl(DataBindingComponent bindingComponent, View view) {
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
        // Nothing is bound, so running the bindings only clears the pending state.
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

    private DeckItemBindingAltImpl(DataBindingComponent bindingComponent, View view,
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
        // rootLayout is bindings[0], the inflated root; its tag is cleared before setRootTag
        // stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes are never handled.
        return false;
    }
}
