/*
 * Typed access to the view_switch layout, exposing an icon image and a SwitchCompat. The inflate
 * methods build the layout through the data-binding runtime and cast the resulting binding, and a
 * concrete subclass hands the two located views to the protected constructor.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public abstract class SwitchViewBinding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  public final SwitchCompat switchView;

  /**
   * Stores the two views as given; their types differ, so a misordered call fails to compile.
   */
  protected SwitchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.switchView = switchView;
  }

  public static SwitchViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast needs the binding registered for view_switch to extend SwitchViewBinding.
    return (SwitchViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_switch, root, attachToRoot, component);
  }
}
