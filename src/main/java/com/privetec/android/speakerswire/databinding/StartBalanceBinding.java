/*
 * Holds the three views of a balance row: a leading image, the balance text and an add button. The
 * constructor stores them once, and callers update them directly because no model is bound.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StartBalanceBinding extends ViewDataBinding {
    public final ImageView addButton;
    public final TextView balanceText;
    public final ImageView startImage;

    protected StartBalanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView addButton
        , TextView balanceText
        , ImageView startImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.balanceText = balanceText;
        this.startImage = startImage;
    }

}
