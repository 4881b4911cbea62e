/*
 * Declares the typed view fields of the item_histories layout plus one data variable, a History
 * held in mHistory. A subclass locates the fifteen views and passes them to the protected
 * constructor. It also implements setHistory, which in the shown subclasses stores the value and
 * schedules a rebind; getHistory returns whatever was last stored. The static inflate methods
 * build the layout through the data-binding runtime and cast the result to this type.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.ImageAutoScale;
import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.zalrenix.base.entity.History;
import com.mystery.oracles.android.R;

public abstract class HistoryItemBinding extends ViewDataBinding {
   /**
    * Written by setHistory in the shown subclasses; it stays null until the first call.
    */
   protected History mHistory;
  public final AppCompatImageView bg;
  public final ScalingImageView ivBookmark;
  public final ImageAutoScale ivDeck;
  public final FrameLayout layoutDeck;
  public final ScalingImageView ivDelete;

  public final AppCompatImageView ivSpread;

  public final LinearLayout layoutData;

  public final LinearLayout layoutName;

  public final LinearLayout layoutTemp;

  public final View line;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvDeckName;

  public final AppCompatTextView tvQuestion;

  public final AppCompatTextView tvSpreadName;

  public final AppCompatTextView tvTitleQuestion;

  /**
   * Fifteen views in a fixed order, several of them sharing a type: five AppCompatTextView, three
   * LinearLayout and two ScalingImageView. A subclass that swaps two of the same type compiles but
   * exposes the wrong view.
   */
  protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bg, ScalingImageView ivBookmark, ImageAutoScale ivDeck,
      FrameLayout layoutDeck, ScalingImageView ivDelete, AppCompatImageView ivSpread,
      LinearLayout layoutData, LinearLayout layoutName, LinearLayout layoutTemp, View line,
      AppCompatTextView tvTitle, AppCompatTextView tvDeckName, AppCompatTextView tvQuestion,
      AppCompatTextView tvSpreadName, AppCompatTextView tvTitleQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivBookmark = ivBookmark;
    this.ivDeck = ivDeck;
    this.layoutDeck = layoutDeck;
    this.ivDelete = ivDelete;
    this.ivSpread = ivSpread;
    this.layoutData = layoutData;
    this.layoutName = layoutName;
    this.layoutTemp = layoutTemp;
    this.line = line;
    this.tvTitle = tvTitle;
    this.tvDeckName = tvDeckName;
    this.tvQuestion = tvQuestion;
    this.tvSpreadName = tvSpreadName;
    this.tvTitleQuestion = tvTitleQuestion;
  }

  /**
   * In the shown subclasses this sets dirty bit 0 and requests a rebind, so tvTitle follows the
   * new value on the next pass.
   */
  public abstract void setHistory(History history);

  /**
   * Returns the stored reference as is; a pending rebind does not affect it.
   */
  public History getHistory() {
      return mHistory;
  }

  public static HistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast requires the binding registered for item_histories to extend HistoryItemBinding.
    return (HistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_histories, root, attachToRoot, component);
  }
}
