/*
 * Concrete binding that extends CreateSpreadIconBinding and binds no variables. Its constructor
 * maps a four-slot array from mapBindings, with the RelativeLayout root at index 0 and
 * tvCardIndex, cbSignificator and edIcon at 1 to 3, and passes the checkbox, edit text and text
 * view to the superclass in that order. dirtyFlags starts at -1, becomes 0x1 in markDirty and is
 * cleared by an executeBindings that updates nothing.
 */
package com.zalrenix.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingCheckbox;
import com.mystery.oracles.android.R;

public class SignificatorEditBinding extends CreateSpreadIconBinding {
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tvCardIndex, 1);
    viewsWithIds.put(R.id.cbSignificator, 2);
    viewsWithIds.put(R.id.edIcon, 3);
  }

  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public SignificatorEditBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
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

  private SignificatorEditBinding(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Passed up in this order: bindings[2] cbSignificator as ScalingCheckbox, bindings[3] edIcon
    // as AppCompatEditText, and bindings[1] tvCardIndex as AppCompatTextView. A layout view of any
    // other type makes its cast throw.
    super(bindingComponent, view, 0
        , (ScalingCheckbox) bindings[2]
        , (AppCompatEditText) bindings[3]
        , (AppCompatTextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Queues the initial pass, so hasPendingBindings turns false once that pass runs.
    markDirty();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
