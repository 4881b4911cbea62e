/*
 * Declares the base binding for the item_device layout. It holds the delete image and two device
 * text views as public final fields, which subclasses fill in the constructor order ivDelete,
 * tvDevice, tvThisDevice. The static inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package com.zalrenix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mystery.oracles.android.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    public final com.zalrenix.android.ui.customViews.ImageAutoScale ivDelete;
    public final androidx.appcompat.widget.AppCompatTextView tvDevice;
    public final androidx.appcompat.widget.AppCompatTextView tvThisDevice;

    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalrenix.android.ui.customViews.ImageAutoScale ivDelete
        , androidx.appcompat.widget.AppCompatTextView tvDevice
        , androidx.appcompat.widget.AppCompatTextView tvThisDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.tvDevice = tvDevice;
        this.tvThisDevice = tvThisDevice;
    }
    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent from DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.item_device and returns the binding registered for that layout, cast
        // to this type. When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
    }
}
