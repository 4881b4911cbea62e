/*
 * Binds a card in a spread list. mapBindings fills six slots: 0 with the root
 * ScalingRelativeLayout, and 1 to 5 through sViewsWithIds. The constructor passes five of them to
 * CardListItemBinding. No data is bound, so executeBindings only clears the flags set by
 * markAllDirty.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.mystery.oracles.android.R;

public class SpreadCardBindingImpl extends CardListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ScalingRelativeLayout rootLayout;

    public SpreadCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SpreadCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the table: image is slot 5 (ivReversed), icon
        // is 1 (ivSpread), text1 is 3 (tvCardName), text2 is 2 (tvIconName) and text3 is 4
        // (tvReversed). A wrong index here fails the cast or wires the wrong view.
        super(bindingComponent, root, 0, (ScalingImageView)bindings[5], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4]);
        // Stays -1 until markAllDirty narrows it to 1 and requests the first rebind.
        this.mDirtyFlags = -1L;

        (this.rootLayout = (ScalingRelativeLayout)bindings[0]).setTag((Object)null);
        setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    static {
        SpreadCardBindingImpl.sViewsWithIds.put( R.id.ivSpread, 1);
        SpreadCardBindingImpl.sViewsWithIds.put( R.id.tvIconName, 2);
        SpreadCardBindingImpl.sViewsWithIds.put( R.id.tvCardName, 3);
        SpreadCardBindingImpl.sViewsWithIds.put( R.id.tvReversed, 4);
        SpreadCardBindingImpl.sViewsWithIds.put( R.id.ivReversed, 5);
    }
}
