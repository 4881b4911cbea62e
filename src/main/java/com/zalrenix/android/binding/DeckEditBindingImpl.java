/*
 * Binds a deck row whose image follows the deck's id. setDeck stores the deck, sets dirty bit 1
 * and requests a rebind. executeBindings reads and clears the flags under the lock, then calls
 * CardImageKt.loadCardImage when bit 1 or bit 2 is set. The constructor's markAllDirty sets bit 2,
 * so the first pass loads an image even before any deck is set.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.history.bookmark.CardImageKt;
import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingCheckbox;
import com.zalrenix.base.entity.Deck;
import com.mystery.oracles.android.R;

public class DeckEditBindingImpl extends DeckEditBinding {//item edit
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public DeckEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root and 1 the image, both found by tag and cleared below, while 2
        // and 3 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DeckEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ScalingCheckbox)bindings[3], (ImageAutoScale)bindings[1], (AppCompatTextView)bindings[2]);
        this.mDirtyFlags = -1L;

        this.image.setTag((Object)null);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        setRootTag(root);
        this.markAllDirty();
    }

    @Override
    public void setDeck(@Nullable Deck deck) {
        this.deck = deck;
        synchronized(this) {
            // OR keeps a pending full refresh (bit 2) in place while adding the deck bit.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markAllDirty() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int deckId = 0;
        Deck deck = this.deck;
        // Masking with 3 catches both setDeck (1) and markAllDirty (2). For example, a deck with
        // id 7 set after the first pass leaves flags at 1, so loadCardImage(image, 7) runs. With
        // no deck after construction, flags are 2 and deckId stays 0.
        long deckFlags = dirtyFlags & 3L;
        if(deckFlags != 0L && deck != null) {
            deckId = deck.getDeckId();
        }
        if(deckFlags != 0L) {
            CardImageKt.loadCardImage(this.image, deckId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    static {
        sViewsWithIds.put( R.id.tvDeckName, 2);
        sViewsWithIds.put( R.id.cbDeck, 3);
    }
}
