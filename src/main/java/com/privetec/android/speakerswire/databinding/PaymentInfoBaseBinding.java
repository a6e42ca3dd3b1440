/*
 * Abstract binding base holding two ImageViews and three TextViews as public final fields, each
 * stored once by the constructor. PaymentInfoBinding fills them from its mapped views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentInfoBaseBinding extends ViewDataBinding {

    // fields
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final ImageView paymentImage;

    /**
     * iconView and paymentImage share a type, as do the three TextViews, so only argument position
     * decides which view each field gets.
     */
    protected PaymentInfoBaseBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, ImageView iconView, TextView titleText,
                                     TextView subtitleText, TextView actionText, ImageView paymentImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.paymentImage = paymentImage;
    }
}
