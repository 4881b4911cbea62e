/*
 * Concrete binding for view_switch. It maps a FrameLayout root, an icon and a SwitchCompat, and
 * keeps only a dirty flag. Construction clears the root's tag, registers the binding on the root
 * and calls markDirty to schedule a pass. executeBindings resets the flag, and hasPendingBindings
 * reports whether it is non-zero, all under the binding's lock.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public class SwitchViewBindingImpl extends SwitchViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout root;

  /**
   * Begins at -1 so a rebind is pending before the first pass; markDirty sets 1.
   */
  private long dirtyFlags = -1;

  public SwitchViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: root at 0, R.id.iv_bg_sw_jump_card at 1, R.id.switch_view at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SwitchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] becomes ivIcon and bindings[2] switchView, matching the indices registered in
    // the static block.
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (SwitchCompat)bindings[2]);
    this.root = (FrameLayout)bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized(this) {
        // Overwrites the flag and schedules a pass; the value 1 matters only as non-zero.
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
    // Nothing is bound from data, so the pass only clears the flag.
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
    // Values are mapBindings indices; changing one requires changing the matching cast in the
    // private constructor.
    sViewsWithIds.put(R.id.iv_bg_sw_jump_card, 1);
    sViewsWithIds.put(R.id.switch_view, 2);
  }
}
