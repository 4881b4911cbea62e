/*
 * Locates each view of an inflated card-settings tree, hands the views to the base class and then
 * keeps a single dirty flag. Construction runs mapBindings over the root with 25 slots, using
 * viewIds to place each id'd view at a fixed index, and the private constructor casts each slot to
 * its field type. No expressions are bound, so executeBindings just clears the flag and a rebind
 * changes no view.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.MySwitch;
import com.mystery.oracles.android.R;

public class FragmentCardSettingBindingImpl extends FragmentCardSettingBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so indices
        // start at 1. For example, swJumpCard goes to slot 3, which the private constructor passes
        // as jumpCardSwitch.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvWhichCardToUse, 1);
        viewIds.put(R.id.tvJumpCard, 2);
        viewIds.put(R.id.swJumpCard, 3);
        viewIds.put(R.id.tvAdviceCard, 4);
        viewIds.put(R.id.swAdviceCard, 5);
        viewIds.put(R.id.tvReversedCard, 6);
        viewIds.put(R.id.swReversedCard, 7);
        viewIds.put(R.id.tvUseMajorsOnly, 8);
        viewIds.put(R.id.swUseMajorsOnly, 9);
        viewIds.put(R.id.tvTitleSignificator, 10);
        viewIds.put(R.id.tvSignificator, 11);
        viewIds.put(R.id.tvSignificatorDeckName, 12);
        viewIds.put(R.id.tvSignificatorAction, 13);
        viewIds.put(R.id.lineWhichCardToUse, 14);
        viewIds.put(R.id.tvTitleDraw, 15);
        viewIds.put(R.id.tvTitleDrawFrom, 16);
        viewIds.put(R.id.tvDrawFrom, 17);
        viewIds.put(R.id.tvDrawCardsFaceUp, 18);
        viewIds.put(R.id.swDrawCardsFaceUp, 19);
        viewIds.put(R.id.lineDraw, 20);
        viewIds.put(R.id.tvTitleBooksAndMeanings, 21);
        viewIds.put(R.id.tvTitleFullScreenCardsShow, 22);
        viewIds.put(R.id.tvFullScreenCardsShow, 23);
        viewIds.put(R.id.tvFullScreenCardsShowAction, 24);
    }

    /**
     * The root NestedScrollView from slot 0, kept so that its tag can be cleared after the views
     * are resolved.
     */
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * Starts as -1, with all bits set, until markDirty sets it to 0x1 at the end of construction.
     * Any non-zero value means a rebind is pending.
     */
    private long dirtyBits = -1L;

    public FragmentCardSettingBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 25 slots is one more than the highest index in viewIds (24), leaving room for the root
        // at 0. Mapping a view to an index above 24 would need this count raised too.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, includes, viewIds));
    }

    private FragmentCardSettingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observable slots are reserved, which fits onFieldChange treating every change as
        // irrelevant.
        super(component, root, 0
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[14]
                , (MySwitch) bindings[5]
                , (MySwitch) bindings[19]
                , (MySwitch) bindings[3]
                , (MySwitch) bindings[7]
                , (MySwitch) bindings[9]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[1]
        );
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving it free for other use.
        this.rootScroll.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and queues a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        markDirty();
    }

    /**
     * Assigns the single bit rather than OR-ing it in, under the same lock the other methods take,
     * and schedules the rebind outside the lock.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; with no bound expressions there is nothing to write to the views.
        synchronized (this) {
            this.dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is ignored and no rebind follows.
        return false;
    }
}
