/*
 * Concrete item_notification binding with no bound variables. Its constructor maps the fourteen
 * array slots from mapBindings onto the base class fields and the FrameLayout root, then calls
 * markDirty. The dirty flag goes from -1 to 0x1 and back to 0 after the single executeBindings
 * pass, which changes no view, and hasPendingBindings reports whether that pass is still
 * outstanding.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.MySwitch;
import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.mystery.oracles.android.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Thirteen ids take indices 1 to 13 and index 0 is the root, hence the length 14 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temp, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvHour, 3);
        sViewsWithIds.put(R.id.tvSunday, 4);
        sViewsWithIds.put(R.id.tvMonday, 5);
        sViewsWithIds.put(R.id.tvTuesday, 6);
        sViewsWithIds.put(R.id.tvWednesday, 7);
        sViewsWithIds.put(R.id.tvThursday, 8);
        sViewsWithIds.put(R.id.tvFriday, 9);
        sViewsWithIds.put(R.id.tvSaturday, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(R.id.swOnOff, 12);
        sViewsWithIds.put(R.id.iv_delete, 13);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, because no expression is bound.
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

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent,
            View view, Object[] bindings) {
        // Mapping: 13 iv_delete imageView, 12 swOnOff switchOnOff, 1 temp container, 11 tvDate
        // tvFirst, 9 tvFriday tvSecond, 3 tvHour tvThird, 5 tvMonday tvFourth, 10 tvSaturday
        // tvFifth, 4 tvSunday tvSixth, 8 tvThursday tvSeventh, 2 tvTitle tvEighth, 6 tvTuesday
        // tvNinth, 7 tvWednesday tvTenth.
        super(bindingComponent, view, 0
                , (ScalingImageView) bindings[13]
                , (MySwitch) bindings[12]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]);
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the one executeBindings pass that clears the flag.
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
