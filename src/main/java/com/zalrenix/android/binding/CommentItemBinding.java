/*
 * Typed access to the six views of the item_comment layout. The inflate methods create the layout
 * through the data-binding runtime, and the concrete subclass passes the located views to the
 * protected constructor, which exposes them as public final fields. The root field is a typed
 * ScalingRelativeLayout handle, kept apart from the untyped _root view given to the parent.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ScalingRelativeLayout;
import com.mystery.oracles.android.R;

public abstract class CommentItemBinding extends ViewDataBinding {
  public final AppCompatImageView bg;

  public final AppCompatImageView ivCard;

  public final AppCompatImageView ivDelete;

  public final ScalingRelativeLayout root;

  public final AppCompatTextView tvDatetime;

  public final AppCompatTextView tvMemory;

  /**
   * Parameter order is binding: bg, ivCard and ivDelete are all AppCompatImageView, and tvDatetime
   * and tvMemory are both AppCompatTextView. A swapped argument therefore compiles silently.
   */
  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bg, AppCompatImageView ivCard, AppCompatImageView ivDelete,
      ScalingRelativeLayout root, AppCompatTextView tvDatetime, AppCompatTextView tvMemory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivCard = ivCard;
    this.ivDelete = ivDelete;
    this.root = root;
    this.tvDatetime = tvDatetime;
    this.tvMemory = tvMemory;
  }

  public static CommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding is whatever class is registered for item_comment, cast to this type.
    return (CommentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }
}
