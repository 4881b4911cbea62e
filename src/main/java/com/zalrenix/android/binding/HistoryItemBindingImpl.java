/*
 * Concrete HistoryItemBinding. It locates fifteen views and a ScalingRelativeLayout root, and its
 * only data work is putting a History's date-time into tvTitle. setHistory records the value and
 * raises bit 0, markDirty raises bit 1, and each then requests a rebind. executeBindings takes and
 * zeroes the flags in one synchronized step, then writes the title when either bit is set.
 * hasPendingBindings reads the same flags under the same lock.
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

public class HistoryItemBindingImpl extends HistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScalingRelativeLayout root;

  // bit 0: history changed, bit 1: full rebind
  private long dirtyFlags = -1;

  public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 16 entries: the root at 0, tvTitle at 1 (it is absent from sViewsWithIds), and
    // the registered ids at 2 through 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter list, not ascending indices. For instance, tvQuestion
    // comes from bindings[14] and tvTitleQuestion from bindings[13].
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (ScalingImageView)bindings[15], (ImageAutoScale)bindings[6], (FrameLayout)bindings[5], (ScalingImageView)bindings[12], (AppCompatImageView)bindings[7], (LinearLayout)bindings[4], (LinearLayout)bindings[8], (LinearLayout)bindings[3], (View)bindings[11], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[13]);
    this.root = (ScalingRelativeLayout)bindings[0];
    this.root.setTag(null);
    // The only child written by executeBindings gets its tag cleared here, alongside the root.
    this.tvTitle.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void setHistory(History HistoryVal) {
    // The reference is stored before the flag is raised, and the pass reads it after snapshotting
    // the flags.
    this.mHistory = HistoryVal;
    synchronized(this) {
        // OR preserves other pending bits; after construction the flags go from 0x2 to 0x3.
        dirtyFlags |= 0x1L;
    }
    // Informs property-change listeners of field id 3, then schedules the rebind.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void markDirty() {
    synchronized(this) {
        // Overwrites rather than ORs: -1 or a pending 0x1 becomes 0x2, which the 0x3 mask still
        // catches.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered there is nothing to observe, so this always reports no
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setHistory that arrives mid-pass leaves its bit
      // for a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String historyDateTime = null;
    History history = mHistory;

    // Either bit triggers recomputation: 0x1 after setHistory, 0x2 after markDirty, 0x3 after
    // both.
    if ((dirtyFlags & 0x3L) != 0) {
        if (history != null) {
          // With no History set, historyDateTime stays null and the title text is set to null.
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
    // Indices 0 and 1 are taken by the root and tvTitle, so ids start at 2.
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
