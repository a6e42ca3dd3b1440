/*
 * Base binding for an image-and-text layout. It exposes two ImageViews and two TextViews that the
 * subclass constructor supplies. It also holds a FaqVideoHelper model: subclasses store it in
 * setModel and read it when binding, and getModel returns the last value stored.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.swooperstar.viewmodels.FaqVideoHelper;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView circleImg;
    public final TextView titleTv;
    public final TextView howTv;
    public final ImageView iconImg;
    protected FaqVideoHelper model;

    protected ImageTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView circleImg, TextView titleTv, TextView howTv, ImageView iconImg) {
        super(bindingComponent, root, localFieldCount);
        this.circleImg = circleImg;
        this.titleTv = titleTv;
        this.howTv = howTv;
        this.iconImg = iconImg;
    }
    public abstract void setModel(FaqVideoHelper newModel);

    public FaqVideoHelper getModel() {
        return this.model;
    }
}
