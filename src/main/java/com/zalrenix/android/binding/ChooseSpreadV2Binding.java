/*
 * Typed access to the views of the item_choose_spread_v2 layout. The static inflate methods build
 * that layout through the data-binding runtime and return the binding it creates. That binding's
 * constructor keeps the four views it is handed as public final fields. The class declares no data
 * variables, so callers reach the views directly.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.mystery.oracles.android.R;

public abstract class ChooseSpreadV2Binding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  public final ScalingImageView ivSpreadCard;

  public final AppCompatImageView parentSpreadIcon;

  public final AppCompatTextView tvName;

  /**
   * Views are assigned in parameter order. Two of them are AppCompatImageView, so a subclass that
   * swaps ivIcon and parentSpreadIcon still compiles but exposes the wrong view.
   */
  protected ChooseSpreadV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, ScalingImageView ivSpreadCard, AppCompatImageView parentSpreadIcon,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSpreadCard = ivSpreadCard;
    this.parentSpreadIcon = parentSpreadIcon;
    this.tvName = tvName;
  }

  public static ChooseSpreadV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseSpreadV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal creates whatever binding class is registered for item_choose_spread_v2. The
    // cast succeeds only when that class extends this one.
    return (ChooseSpreadV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_spread_v2, root, attachToRoot, component);
  }
}
