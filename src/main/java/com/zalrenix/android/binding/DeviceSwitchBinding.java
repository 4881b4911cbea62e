/*
 * Binds a deck row layout to a Deck entity so that its image shows the card art for the deck's id.
 * The constructor resolves the view tree into a six-slot array, passes five views to the parent
 * binding and queues a first rebind. setEntity stores the deck, sets bit 0x1 in mDirtyFlags and
 * queues another rebind. executeBindings takes and clears mDirtyFlags under the object lock, then
 * passes the deck id to loadCardImage whenever bit 0x1 or 0x2 was pending.
 */
package com.zalrenix.android.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public class DeviceSwitchBinding extends AbstractDeckSpecialItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 (root) and 1 (image) have no
     * entry here and are reached through their layout tags, which is why the constructor clears
     * those two tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vertical_progress_bar, 2);
        sViewsWithIds.put(R.id.txt_deck_title, 3);
        sViewsWithIds.put(R.id.switch_on_off, 4);
        sViewsWithIds.put(R.id.tvWatchVideoAd, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public DeviceSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrenix.android.ui.customViews.ImageAutoScale) bindings[1]
            , (com.zalrenix.android.ui.customViews.MySwitch) bindings[4]
            , (com.zalrenix.android.ui.customViews.ScalingAutoScaleTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.zalrenix.android.ui.customViews.VerticalProgressBar) bindings[2]
            );
        this.autoScaleImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings loads an image even before any entity is set;
        // that load uses deck id 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces both the initial all-ones value and any
                // pending bits with the single invalidate bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEntity(com.zalrenix.base.entity.Deck Entity) {
        this.entity = Entity;
        // OR keeps bits that are already pending and adds the entity bit 0x1.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entityDeckId = 0;
        com.zalrenix.base.entity.Deck entity = this.entity;

        // Mask 0x3 covers the entity bit and the invalidate bit. Example: after setEntity the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the image reloads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, entityDeckId stays 0, and that 0 is still passed to
                // loadCardImage below.
                if (entity != null) {
                    // read entity.deckId
                    entityDeckId = entity.getDeckId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.zalrenix.android.history.bookmark.CardImageKt.loadCardImage(this.autoScaleImage, entityDeckId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
