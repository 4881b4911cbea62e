/*
 * Holds the views of the item_create_spread_icon layout as public final fields: a ScalingCheckbox,
 * an edit field and a label. The static inflate methods build that layout through the data-binding
 * runtime and cast the binding it produces to this type. A concrete subclass supplies the located
 * views through the protected constructor.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingCheckbox;
import com.mystery.oracles.android.R;

public abstract class CreateSpreadIconBinding extends ViewDataBinding {
  public final ScalingCheckbox cbCheck;

  public final AppCompatEditText edIcon;

  public final AppCompatTextView tvLabel;

  /**
   * Stores the views in the order given; the three parameters have distinct types, so a misordered
   * call fails to compile.
   */
  protected CreateSpreadIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScalingCheckbox cbCheck, AppCompatEditText edIcon, AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.edIcon = edIcon;
    this.tvLabel = tvLabel;
  }

  public static CreateSpreadIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateSpreadIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the binding registered for item_create_spread_icon, and the cast
    // requires that binding to extend this class.
    return (CreateSpreadIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_spread_icon, root, attachToRoot, component);
  }
}
