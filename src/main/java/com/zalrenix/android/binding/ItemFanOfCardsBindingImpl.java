/*
 * Resolves the card image from an inflated item_fan_of_cards tree and binds nothing else.
 * mapBindings fills two slots, the root frame at 0 and ivCard at 1, and the constructor casts
 * them. The dirty flag is then set and cleared without touching any view.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.CardScaleImageView;
import com.mystery.oracles.android.R;

public class ItemFanOfCardsBindingImpl extends ItemFanOfCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // ivCard goes to slot 1, which the private constructor casts to CardScaleImageView.
        viewIds.put(R.id.ivCard, 1);
    }

    @NonNull
    private final FrameLayout rootFrame;

    /**
     * All bits stay set until construction ends with markDirty.
     */
    private long dirtyBits = -1L;

    public ItemFanOfCardsBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewIds));
    }

    private ItemFanOfCardsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // No observable slots are reserved, since no value is watched.
        super(component, root, 0
                , (CardScaleImageView) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's binding tag after it has been resolved.
        this.rootFrame.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Sets the single bit and queues a rebind; the rebind only clears it again.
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
        // Nothing is registered, so every change report is ignored.
        return false;
    }
}
