/*
 * Exposes the single title text view of the uploaded-video thumbnail layout, which is also its
 * root, as a final field set once by the constructor; no model is bound.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UploadedVideoThumbLayBinding extends ViewDataBinding {
    public final TextView titleText;

    protected UploadedVideoThumbLayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
