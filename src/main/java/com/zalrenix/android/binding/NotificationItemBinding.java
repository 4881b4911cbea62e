/*
 * Abstract binding for the item_notification layout that holds an image, a MySwitch, a
 * LinearLayout container and ten AppCompatTextViews as final fields, and binds no data. Callers
 * get an instance through the static inflate methods, which pass R.layout.item_notification to
 * ViewDataBinding.inflateInternal, and then read or change the views directly. Which layout view
 * lands in which field is decided by the subclass constructor that calls this one.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrenix.android.ui.customViews.MySwitch;
import com.zalrenix.android.ui.customViews.ScalingImageView;
import com.mystery.oracles.android.R;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public final ScalingImageView imageView;

    public final MySwitch switchOnOff;

    public final LinearLayout container;

    public final AppCompatTextView tvFirst;

    public final AppCompatTextView tvSecond;

    public final AppCompatTextView tvThird;

    public final AppCompatTextView tvFourth;

    public final AppCompatTextView tvFifth;

    public final AppCompatTextView tvSixth;

    public final AppCompatTextView tvSeventh;

    public final AppCompatTextView tvEighth;

    public final AppCompatTextView tvNinth;

    public final AppCompatTextView tvTenth;

    /**
     * Each argument goes to the field of the same name. Because the ten text views share one type,
     * the compiler cannot catch a subclass that passes them in the wrong order.
     */
    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScalingImageView imageView, MySwitch switchOnOff, LinearLayout container,
            AppCompatTextView tvFirst, AppCompatTextView tvSecond, AppCompatTextView tvThird,
            AppCompatTextView tvFourth, AppCompatTextView tvFifth, AppCompatTextView tvSixth,
            AppCompatTextView tvSeventh, AppCompatTextView tvEighth, AppCompatTextView tvNinth,
            AppCompatTextView tvTenth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.switchOnOff = switchOnOff;
        this.container = container;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        this.tvNinth = tvNinth;
        this.tvTenth = tvTenth;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent; under LayoutInflater rules the root is
     * added to parent only when attachToParent is true.
     */
    public static NotificationItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification, parent, attachToParent, component);
    }
}
