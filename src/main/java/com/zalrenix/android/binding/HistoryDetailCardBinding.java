/*
 * Wraps the item_history_detail_card layout, exposing its single CardScaleImageView as ivCard. The
 * inflate methods create the layout through the data-binding runtime and cast the result, and a
 * subclass passes the located view to the constructor.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.CardScaleImageView;
import com.mystery.oracles.android.R;

public abstract class HistoryDetailCardBinding extends ViewDataBinding {
  public final CardScaleImageView ivCard;

  /**
   * The only view argument is stored as ivCard; _localFieldCount goes to the parent unchanged.
   */
  protected HistoryDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardScaleImageView ivCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
  }

  public static HistoryDetailCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryDetailCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding registered for this layout extends
    // HistoryDetailCardBinding.
    return (HistoryDetailCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_detail_card, root, attachToRoot, component);
  }
}
