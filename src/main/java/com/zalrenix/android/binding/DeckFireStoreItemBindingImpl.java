/*
 * Binds a deck item whose image is loaded from the deck's id. setDeck stores the deck and sets
 * dirty bit 0x1; construction calls markDirtyAll, which sets bit 0x2. executeBindings snapshots
 * and clears the flags under the lock, and if either bit was set it calls loadCardImage with the
 * image view and the deck id. A null deck still leads to a load, with id 0.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.firebase.model.DeckFireStore;
import com.zalrenix.android.ui.customViews.ImageAutoScale;

public class DeckFireStoreItemBindingImpl extends AbstractDeckFireStoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootFrame;

    private long mDirtyFlags = -1;

    public DeckFireStoreItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Two slots: slot 0 is the root FrameLayout and slot 1 is the ImageAutoScale. Both are
        // found without an id map because sViewsWithIds is null.
        this(component, root, ViewDataBinding.mapBindings(
            component, root, 2,
            sIncludes, sViewsWithIds));
    }

    private DeckFireStoreItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root,
        @NonNull Object[] bindings) {
        super(component, root, 0,
            (ImageAutoScale) bindings[1]
        );
        this.autoScaleImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        markDirtyAll();
    }

    @Override
    public void setDeck(@Nullable DeckFireStore deck) {
        this.deck = deck;
        synchronized (this) {
            // ORs the bit in rather than assigning it, so a pending all-dirty bit 0x2 survives
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirtyAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending 0x1. This is harmless because
            // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        int deckDeckId = 0;
        synchronized (this) {
            // Copying and then zeroing the flags inside the lock means a setDeck that arrives
            // during a pass sets a fresh bit and schedules another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeckFireStore deck = this.deck;


        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. So the
        // image loads once even before any deck is set, using id 0.
        if (((dirtyFlags & 0x3L) != 0)) {

            if (deck != null) {
                // read deck.deckId
                deckDeckId = deck.getDeckId();
            }


            com.zalrenix.android.history.bookmark.CardImageKt.loadCardImage(this.autoScaleImage,
                deckDeckId);
        }
    }
}
