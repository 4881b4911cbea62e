/*
 * Binds a reading step to its row. setStep stores the step, sets dirty bit 1 and requests a
 * rebind. executeBindings copies and clears the flags under the lock, then sets the subtitle text
 * from the step's title and shows or hides iconView according to its showLine flag. markAllDirty
 * in the constructor sets bit 2, so the views are filled once even with no step.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrenix.android.ui.home.readingsteps.ReadingStep;
import com.mystery.oracles.android.R;

public class ReadingStepBindingImpl extends ReadingStepParentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final AppCompatImageView iconView;

    public ReadingStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 2 (the root, the subtitle and iconView) are found by tag and cleared
        // below, while 3 and 4 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ReadingStepBindingImpl.sIncludes, ReadingStepBindingImpl.sViewsWithIds));
    }

    private ReadingStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, from tvDesciption, becomes titleText and slot 1 becomes subtitleText; keep these
        // indices in step with the superclass constructor's parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[1]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.iconView = (AppCompatImageView)bindings[2]).setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        setRootTag(root);
        this.markAllDirty();
    }

    @Override
    public void setStep(@Nullable ReadingStep step) {
        this.mStep = step;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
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
        String title = null;
        ReadingStep readingStep = this.mStep;
        // 0 is View.VISIBLE; it becomes 8, View.GONE, when the step is null or getShowLine is
        // false.
        int visibility = 0;
        long stepFlags = dirtyFlags & 3L;
        if(stepFlags != 0L) {
            boolean showLine;
            if(readingStep != null) {
                title = readingStep.getTitle();
                showLine = readingStep.getShowLine();
            } else {
                showLine = false;
            }
            if(stepFlags != 0L) {
                dirtyFlags |= showLine ? 8L : 4L;
            }
            if(!showLine) {
                visibility = 8;
            }
        }
        // Either bit triggers the update. For a step titled "Cups" with showLine false, iconView
        // goes GONE and the subtitle reads "Cups". A null step hides the icon and sets null text.
        if((0x3L & dirtyFlags) != 0L) {
            this.iconView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put( R.id.ivExpanded, 3);
        ReadingStepBindingImpl.sViewsWithIds.put( R.id.tvDesciption, 4);
    }
}
