/*
 * Concrete CardItemBinding for a layout with four identified views and no data variables. The
 * constructor maps the views, passes them to the parent, clears the root's tag, registers the
 * binding on the root and calls markDirty. executeBindings only clears the dirty flag.
 * hasPendingBindings reads that flag under the same lock.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.mystery.oracles.android.R;

public class SelectedCardBindingImpl extends CardItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScalingRelativeLayout root;

  /**
   * -1 makes the binding pending from construction; markDirty replaces it with 2.
   */
  private long dirtyFlags = -1;

  public SelectedCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four registered ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SelectedCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order. bindings[1], the R.id.bg view, is cast to
    // ImageAutoScale, so that view in the layout must be one.
    super(bindingComponent, root, 0, (ImageAutoScale)bindings[1], (ScalingImageView)bindings[4], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[3]);
    this.root = (ScalingRelativeLayout)bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized(this) {
        // Any non-zero value marks a pending pass; executeBindings resets it to 0 whatever its
        // value.
        dirtyFlags = 2;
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
      // No view is written here.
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
    sViewsWithIds.put(R.id.bg, 1);
    // Each index must line up with a cast in the private constructor; index 2 is cast to
    // AppCompatImageView.
    sViewsWithIds.put(R.id.parentSpreedIcon, 2);
    sViewsWithIds.put(R.id.tv_card_name, 3);
    sViewsWithIds.put(R.id.ivDelete, 4);
  }
}
