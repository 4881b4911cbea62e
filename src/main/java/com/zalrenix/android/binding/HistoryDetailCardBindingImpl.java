/*
 * Concrete binding for the history detail card. It maps a FrameLayout root and one
 * CardScaleImageView and keeps a dirty flag with no data behind it. The constructor clears the
 * root's tag, registers the binding on the root and calls markDirty. executeBindings resets the
 * flag, and hasPendingBindings reports whether it is non-zero. All three touch the flag under the
 * binding's lock.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.CardScaleImageView;
import com.mystery.oracles.android.R;

public class HistoryDetailCardBindingImpl extends HistoryDetailCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Typed reference to bindings[0], kept here because the parent exposes only ivCard.
   */
  private final FrameLayout root;

  /**
   * Initial -1 makes hasPendingBindings true before any pass; markDirty sets it to 1.
   */
  private long dirtyFlags = -1;

  public HistoryDetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the root and 1 for R.id.ivCard.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HistoryDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardScaleImageView)bindings[1]);
    // Casting bindings[0] to FrameLayout requires the layout's top view to be a FrameLayout.
    this.root = (FrameLayout)bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view is written; the pass only records that nothing is pending.
    synchronized(this) {
      this.dirtyFlags = 0;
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
    // Index 1 must match the cast of bindings[1] to CardScaleImageView in the private constructor.
    sViewsWithIds.put(R.id.ivCard, 1);
  }
}
