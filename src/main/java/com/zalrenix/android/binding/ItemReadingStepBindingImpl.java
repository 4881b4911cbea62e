/*
 * Writes a reading step's title into the row's title view. Bit 0x1 marks a new step and 0x2 a full
 * rebind. setReadingStep and markDirty set these bits and request a rebind. executeBindings then
 * takes and clears them under the lock and reads getTitle() from the current step.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrenix.android.ui.home.readingsteps.ReadingStep;
import com.mystery.oracles.android.R;

public class ItemReadingStepBindingImpl extends ItemReadingStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The root (slot 0) and the title (slot 1) are absent here because they are found by
        // binding tags; the other three ids fill slots 2 to 4.
        viewIds.put(R.id.ivExpanded, 2);
        viewIds.put(R.id.parentSpreedIcon, 3);
        viewIds.put(R.id.tvDesciption, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyBits = -1L;

    public ItemReadingStepBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIds));
    }

    private ItemReadingStepBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 (parentSpreedIcon) becomes spreedIcon and slot 1 becomes title. No observable
        // slots are reserved: the step is read but not watched, so changes inside a step show only
        // after setReadingStep is called again.
        super(component, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on the title, the only view that executeBindings writes.
        this.title.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void setReadingStep(@Nullable ReadingStep readingStep) {
        this.readingStep = readingStep;
        synchronized (this) {
            // ORs in 0x1, so a full rebind that is already pending is kept.
            dirtyBits |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns 0x2, replacing any partial bits. The 0x3 mask covers it, so the title is
            // still written.
            dirtyBits = 0x2L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyBits;
        // Copies and clears the bits under the lock, so a setReadingStep call during the rebind
        // sets a new bit instead of being lost.
        synchronized (this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        String readingStepTitle = null;
        ReadingStep readingStep = this.readingStep;
        // For example, after setReadingStep alone dirtyBits is 0x1, and 0x1 & 0x3 is non-zero, so
        // the title is refreshed.
        long dirtyFlags = dirtyBits & 0x3L;
        if (dirtyFlags != 0) {
            // A null step leaves readingStepTitle null, which clears the title.
            if (readingStep != null) {
                readingStepTitle = readingStep.getTitle();
            }

            if (dirtyFlags != 0) {
                TextViewBindingAdapter.setText(this.title, readingStepTitle);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this reports no change for any event.
        return false;
    }

}
