/*
 * Concrete binding for item_deck_card_of_the_day that turns the bound Deck's id into a card image.
 * setEntity stores the Deck, sets dirty bit 0x1 and requests a rebind; markDirty, called from the
 * constructor, sets bit 0x2 so the first pass runs even with no Deck. executeBindings takes and
 * clears the flags under the object lock, then calls CardImageKt.loadCardImage on image when
 * either bit was set, using deck id 0 if the Deck is null.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.history.bookmark.CardImageKt;
import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.MySwitch;
import com.zalrenix.android.ui.customViews.ScalingAutoScaleTextView;
import com.zalrenix.android.ui.customViews.VerticalProgressBar;
import com.zalrenix.base.entity.Deck;
import com.mystery.oracles.android.R;

public class DeckCardOfTheDayBindingImpl extends DeckCardOfTheDayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Each entry places the view with that id at the given index of the array that mapBindings
     * returns; index 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_progress_bar, 2);
        sViewsWithIds.put(R.id.txt_deck_title, 3);
        sViewsWithIds.put(R.id.switch_on_off, 4);
        sViewsWithIds.put(R.id.tvWatchVideoAd, 5);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true until the constructor's
     * markDirty replaces the value with 0x2.
     */
    private long dirtyFlags = -1;

    public DeckCardOfTheDayBindingImpl(DataBindingComponent bindingComponent,
            View view) {
        // 6 is the array length: the root plus five child views at indices 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEntity(Deck entity) {
        this.mEntity = entity;
        synchronized (this) {
            // The OR keeps bit 0x2 from a pending markDirty; executeBindings reacts to either bit
            // in the same way.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered for id 2 before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so earlier flags, including the initial -1,
            // are replaced by 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setEntity that arrives during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int entityDeckId = 0;
        Deck entity = this.mEntity;

        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                entityDeckId = entity.getDeckId();
            }
        }
        // Example: after setEntity with a Deck whose getDeckId returns 7, the flags are 0x1; 0x1 &
        // 0x3 is nonzero, so loadCardImage(image, 7) runs. A null Deck gives loadCardImage(image,
        // 0).
        if ((dirtyFlags & 0x3L) != 0) {
            CardImageKt.loadCardImage(this.image, entityDeckId);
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

    private DeckCardOfTheDayBindingImpl(DataBindingComponent bindingComponent,
            View view, Object[] bindings) {
        // image is bindings[1], which has no entry in sViewsWithIds. tvWatchVideoAd is bindings[5]
        // (tvWatchVideoAd) and label is bindings[3] (txt_deck_title).
        super(bindingComponent, view, 0
                , (ImageAutoScale) bindings[1]
                , (MySwitch) bindings[4]
                , (ScalingAutoScaleTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (VerticalProgressBar) bindings[2]);
        // Clears the mapping tag on image, as is done for the root below; setRootTag then attaches
        // this binding to the root view.
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first executeBindings, so image is loaded once even before any Deck is set.
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to handle.
        return false;
    }
}
