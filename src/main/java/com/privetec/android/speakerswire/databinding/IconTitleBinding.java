package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views with the ids cross, icon and title; the root ConstraintLayout is kept by the subclass, not
 * here.
 */
public abstract class IconTitleBinding extends ViewDataBinding {

    public final ImageView crossImage;
    public final ImageView iconImage;
    public final TextView titleText;

    protected IconTitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView crossImage
        , ImageView iconImage
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossImage = crossImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
