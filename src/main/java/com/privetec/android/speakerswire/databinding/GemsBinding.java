/*
 * Base type for a binding that exposes a cross image, an icon image, a title TextView and a
 * RoundedTextView held as gemsView. The concrete subclass looks the views up and passes them in.
 * The constructor only stores them in final fields.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.RoundedTextView;

public abstract class GemsBinding extends ViewDataBinding {

    public final ImageView crossImage;
    public final RoundedTextView gemsView;
    public final ImageView iconImage;
    public final TextView titleText;

    protected GemsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView crossImage
        , RoundedTextView gemsView
        , ImageView iconImage
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossImage = crossImage;
        this.gemsView = gemsView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
