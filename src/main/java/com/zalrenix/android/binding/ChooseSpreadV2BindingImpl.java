/*
 * Concrete binding for the choose-spread item. It locates the layout's views once, hands them to
 * the abstract parent, and tracks nothing but a pending-rebind flag. The constructor maps the
 * views, clears the root's tag, registers itself on the root and calls markDirty, which schedules
 * a rebind. executeBindings then only clears the flag, and hasPendingBindings reports whether the
 * flag is still non-zero. Every access to the flag is synchronized on the binding.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.mystery.oracles.android.R;

/**
 * Binding with no variables. Field names come from constructor order, not from view ids: ivIcon is
 * R.id.ivRing and parentSpreadIcon is R.id.parentSpreadIcon.
 */
public class ChooseSpreadV2BindingImpl extends ChooseSpreadV2Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScalingRelativeLayout root;

  /**
   * Starts at -1, with every bit set, so a pending rebind is reported from construction on.
   * markDirty then sets it to 1 and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  public ChooseSpreadV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 5 is one slot for the root plus the four ids in sViewsWithIds, whose values 1
    // to 4 become the indices.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ChooseSpreadV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order decides the casts: index 1 is ivIcon, 4 is ivSpreadCard, 2 is
    // parentSpreadIcon and 3 is tvName.
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (ScalingImageView)bindings[4], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[3]);
    this.root = (ScalingRelativeLayout)bindings[0];
    // Clears the root's layout tag once it has been mapped. setRootTag then attaches this binding
    // to the root view.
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
    synchronized(this) {
      // Nothing is written to any view, so a pass only resets the flag, under the same lock used
      // by markDirty and hasPendingBindings.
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
    // Each value is a slot in the array returned by mapBindings and must match the index the
    // private constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivRing, 1);
    sViewsWithIds.put(R.id.parentSpreadIcon, 2);
    sViewsWithIds.put(R.id.tvSpreadName, 3);
    sViewsWithIds.put(R.id.ivSpreadInfo, 4);
  }
}
