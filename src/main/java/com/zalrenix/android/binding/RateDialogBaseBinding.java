/*
 * Declares the base binding for the rating dialog, holding its two buttons and two text views as
 * public final fields that subclasses fill through the constructor. Unlike the other bases in this
 * package, it has no inflate helpers.
 */
package com.zalrenix.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton btFiveStar;
    public final androidx.appcompat.widget.AppCompatButton btLater;
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;
    public final androidx.appcompat.widget.AppCompatTextView tvPoint;

    /**
     * Subclasses pass the views in the order btFiveStar, btLater, tvMessage, tvPoint.
     */
    protected RateDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btFiveStar
        , androidx.appcompat.widget.AppCompatButton btLater
        , androidx.appcompat.widget.AppCompatTextView tvMessage
        , androidx.appcompat.widget.AppCompatTextView tvPoint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFiveStar = btFiveStar;
        this.btLater = btLater;
        this.tvMessage = tvMessage;
        this.tvPoint = tvPoint;
    }
}
