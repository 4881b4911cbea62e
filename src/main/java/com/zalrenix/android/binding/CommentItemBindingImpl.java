/*
 * Concrete binding for comment items. It finds six views through mapBindings, passes them up, and
 * tracks only whether a rebind is pending. Construction clears the root's tag, registers the
 * binding on the root and calls markDirty to schedule a pass. executeBindings just zeroes
 * dirtyFlags because nothing is bound from data. hasPendingBindings reads that flag under the
 * binding's lock.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.mystery.oracles.android.R;

public class CommentItemBindingImpl extends CommentItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so the binding counts as pending until the first pass; markDirty overwrites
   * it with 1.
   */
  private long dirtyFlags = -1;

  public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: index 0 for the root and 1 to 5 for the ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not the index order. Per sViewsWithIds, ivCard is
    // bindings[3] and tvDatetime is bindings[2].
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[5], (ScalingRelativeLayout)bindings[0], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4]);
    // this.root is the inherited field that super set from bindings[0], not the View parameter,
    // which goes to setRootTag.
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
      // No view is updated; the pass only marks the binding as up to date.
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
    // Values are array indices for mapBindings, and each one must match a cast in the private
    // constructor.
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.tv_datetime, 2);
    sViewsWithIds.put(R.id.ivCard, 3);
    sViewsWithIds.put(R.id.tv_memory, 4);
    sViewsWithIds.put(R.id.iv_delete, 5);
  }
}
