/*
 * Binds a History to a HistoryItemBinding row. Only tvTitle is data-driven: it shows the History's
 * date-time string, while the other fourteen located views are exposed untouched. setHistory
 * stores the value and sets dirty bit 0, markDirty sets bit 1, and both request a rebind.
 * executeBindings snapshots and clears the flags under the lock, then writes the title if either
 * bit was set. A flag set while a pass runs therefore survives to the next pass.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.zalrenix.base.entity.History;
import com.mystery.oracles.android.R;

public class HistoryItemAltBindingImpl extends HistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScalingRelativeLayout root;

  // bit 0: history changed, bit 1: full rebind
  private long dirtyFlags = -1;

  public HistoryItemAltBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: 0 is the root, 1 is tvTitle, which has no entry in sViewsWithIds, and 2 to 15
    // are the ids registered below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HistoryItemAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order differs from index order. For example, ivBookmark is bindings[15] and ivDelete
    // is bindings[12]; each cast must match the type of the view at that index.
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (ScalingImageView)bindings[15], (ImageAutoScale)bindings[6], (FrameLayout)bindings[5], (ScalingImageView)bindings[12], (AppCompatImageView)bindings[7], (LinearLayout)bindings[4], (LinearLayout)bindings[8], (LinearLayout)bindings[3], (View)bindings[11], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[13]);
    this.root = (ScalingRelativeLayout)bindings[0];
    this.root.setTag(null);
    // tvTitle, the one child this binding writes to, has its tag cleared after mapping, just as
    // the root does.
    this.tvTitle.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void setHistory(History HistoryVal) {
    // Stored outside the lock; executeBindings reads mHistory after taking its flag snapshot.
    this.mHistory = HistoryVal;
    synchronized(this) {
        // OR keeps any pending full-rebind bit: 0x2 left by the constructor becomes 0x3.
        dirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners of field id 3 before the rebind is scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void markDirty() {
    synchronized(this) {
        // Assignment, not OR, so the initial -1 and any pending bit 0 are replaced by 0x2. That
        // value still passes the 0x3 mask, so the title is rewritten anyway.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change ever
    // invalidates the binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot, then clear: bits set by setHistory during this pass stay in the field for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String historyDateTime = null;
    History history = mHistory;

    // The mask 0x3 covers both bits, so flags of 0x1, 0x2 or 0x3 all recompute the text, and 0
    // skips it.
    if ((dirtyFlags & 0x3L) != 0) {
        if (history != null) {
          // A null history leaves historyDateTime null, and the title is then set to null rather
          // than left unchanged.
          historyDateTime = history.getDateTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, historyDateTime);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices start at 2 because 0 is the root and 1 is tvTitle.
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.layout_temp, 3);
    sViewsWithIds.put(R.id.layout_data, 4);
    sViewsWithIds.put(R.id.ivDeckLayout, 5);
    sViewsWithIds.put(R.id.iv_deck, 6);
    sViewsWithIds.put(R.id.iv_spread, 7);
    sViewsWithIds.put(R.id.layout_name, 8);
    sViewsWithIds.put(R.id.tvDeckName, 9);
    sViewsWithIds.put(R.id.tvSpreadName, 10);
    sViewsWithIds.put(R.id.line, 11);
    sViewsWithIds.put(R.id.iv_delete, 12);
    sViewsWithIds.put(R.id.tv_title_question, 13);
    sViewsWithIds.put(R.id.tvQuestion, 14);
    sViewsWithIds.put(R.id.iv_bookmark, 15);
  }
}
